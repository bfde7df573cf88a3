/*
 * Stand-in for SafeDK's bridge (an ad network's monitoring SDK): the hook its SDK would start
 * from, which starts nothing here.
 */
package com.safedk.android.internal;

import android.app.Application;

public class DexBridge {
    public static void appClassOnCreateBefore(Application application) {
    }
}
