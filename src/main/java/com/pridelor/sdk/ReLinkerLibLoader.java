/*
 * Supplies MMKV with a native library loader that hands each library name to ReLinker along with
 * the stored Context.
 */
package com.pridelor.sdk;

import android.content.Context;

import com.getkeepsafe.relinker.ReLinker;
import com.tencent.mmkv.MMKV;

class ReLinkerLibLoader implements MMKV.LibLoader {
    final GameSdk gameSdk;
    final Context context;

    ReLinkerLibLoader(GameSdk gameSdk, Context context) {
        this.gameSdk = gameSdk;
        this.context = context;
    }

    public void loadLibrary(String libName) {
        ReLinker.loadLibrary(this.context, libName);
    }
}
