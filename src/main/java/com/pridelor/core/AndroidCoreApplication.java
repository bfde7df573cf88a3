/*
 * An Application subclass that installs MultiDex as soon as its base context is attached. On
 * creation it logs, calls DexBridge.appClassOnCreateBefore, and only then runs
 * Application.onCreate and MetaData.initWithApp through a static wrapper.
 */
package com.pridelor.core;

import android.app.Application;
import android.content.Context;

import androidx.multidex.MultiDex;

import com.pridelor.utils.MetaData;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;

public class AndroidCoreApplication extends Application {
    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Runs right after the base context is attached, so the secondary dex classes can load
        // before onCreate runs.
        MultiDex.install(this);
    }

    public static void safedk_AndroidCoreApplication_onCreate_cb30bc6464e3c035e39fd768ef59015c(AndroidCoreApplication app)
    {
        app.super$onCreate();
        MetaData.initWithApp(app);
    }

    @Override
    public void onCreate()
    {
        Logger.d("SafeDK|SafeDK: App> Lcom/pridelor/core/AndroidCoreApplication;->onCreate()V");
        DexBridge.appClassOnCreateBefore(this);
        safedk_AndroidCoreApplication_onCreate_cb30bc6464e3c035e39fd768ef59015c(this);
    }

    // Lets the static wrapper above reach Application.onCreate()
    private void super$onCreate()
    {
        super.onCreate();
    }
}
