/*
 * Process-wide singleton that the host activity sets up once and then forwards its lifecycle and
 * system callbacks to. Init prepares MMKV storage, caches device checks, and builds optional
 * components by class name through reflection, so each one is used only when its class is
 * packaged. Every later call goes to the reflected ISDKPlatform when one was created and otherwise
 * falls back to a default. Start, resume, pause, stop and destroy also reach each registered
 * ILifecycleCallbacks, after the platform.
 */
package com.pridelor.sdk;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;

import com.pridelor.base.IExitGameListener;
import com.pridelor.base.ILifecycleCallbacks;
import com.pridelor.base.ISDKPlatform;
import com.pridelor.utils.ScreenAdapter;
import com.tencent.mmkv.MMKV;

import java.lang.reflect.Constructor;
import java.util.HashSet;

public class GameSdk
{
    /**
     * Created lazily by getInstance; the second null check inside the lock keeps two racing
     * threads from both constructing an instance.
     */
    private static GameSdk sInstance;
    private static final Object LOCK = new Object();

    /**
     * These names are resolved with Class.forName in Init and onCreate; a missing class is only
     * logged and leaves that component absent.
     */
    private final String ISDKPlatformImplClassName = "com.pridelor.sdk.SDKPlatformImpl";
    private final String AntiAddictionClassName = "com.pridelor.sdk.AntiAddiction";
    private final String AmazonBillingClassName = "com.pridelor.iap.amazon.AmazonBillingHandler";
    private final String OaidHelperClassName = "com.pridelor.sdk.OaidHelper";

    /**
     * Set by Init; mActivity stays null unless the context passed there is an Activity, and the
     * Amazon billing step needs it.
     */
    private Context mContext;
    private Activity mActivity;
    /**
     * Stays null when the implementation class is absent or its Context constructor fails, and
     * every delegating method below checks for that.
     */
    private ISDKPlatform mSdkPlatform = null;

    public static GameSdk getInstance()
    {
        if (sInstance == null)
        {
            synchronized (LOCK)
            {
                if (sInstance == null)
                {
                    sInstance = new GameSdk();
                }
            }
        }

        return sInstance;
    }

    private GameSdk()
    {
    }

    /**
     * Must run before the lifecycle methods, since it fills mContext and mSdkPlatform; calling it
     * again replaces the context and builds the components anew.
     */
    public void Init(Context context)
    {
        mContext = context;
        if ( context instanceof Activity)
        {
            mActivity = (Activity) mContext;
        }
        // MMKV is rooted in an mmkv folder under the app's files directory, and it is set up
        // before the reflective steps so the store exists when those classes are constructed.
        MMKV.initialize(mContext, mContext.getFilesDir().getAbsolutePath() + "/mmkv", new ReLinkerLibLoader(this, context));

        // Computed once here; both getters return false if Init has not run.
        hasNotchInScreen = ScreenAdapter.hasNotchInScreen(context);
        isHuaweiManufacturer = checkHuaweiManufacturer();

        TryInitSDKPlatform();
        TryInitAntiAddiction();
        TryInitOaid();
    }

    /**
     * Set semantics make a listener registered twice receive each callback once; iteration order
     * is undefined, so listeners must not rely on running in any order.
     */
    private HashSet<ILifecycleCallbacks> lifecycleCallbacksHashSet = new HashSet<ILifecycleCallbacks>();

    private boolean hasNotchInScreen = false;
    private boolean isHuaweiManufacturer = false;

    public boolean HasNotchInScreen()
    {
        return hasNotchInScreen;
    }

    public int GetAndroidVersion() {
        return Build.VERSION.SDK_INT;
    }

    public boolean IsHuaweiManufacturer() {
        return isHuaweiManufacturer;
    }

    /**
     * Exact, case-sensitive match: a value such as Huawei in mixed case is not counted.
     */
    private boolean checkHuaweiManufacturer() {
        return Build.MANUFACTURER.equals("HUAWEI")
                || Build.BRAND.equals("HUAWEI")
                || Build.BRAND.equals("HONOR");
    }

    private void TryInitSDKPlatform()
    {
        try
        {
            // Class.forName throws when the class is not packaged, which lands in the catch below
            // and leaves mSdkPlatform null.
            Class<?> ISDKPlatformImplClass = Class.forName(ISDKPlatformImplClassName);
            if (ISDKPlatformImplClass != null)
            {
                // The implementation needs a public constructor taking a single Context; without
                // one, NoSuchMethodException is thrown and only logged.
                Constructor<?> ISDKPlatformImplConstructor = ISDKPlatformImplClass.getConstructor(Context.class);
                mSdkPlatform = (ISDKPlatform) ISDKPlatformImplConstructor.newInstance(mContext);
            }
        } catch (Exception ex)
        {
            Log.d("GameSdk", "Sdk platform class problem:" + ex.toString());
        }
    }

    private void TryInitAntiAddiction()
    {
        try
        {
            Class<?> AntiAddictionClass = Class.forName(AntiAddictionClassName);
            if (AntiAddictionClass != null)
            {
                // A static getInstance and then an instance Init(Context) are both called by
                // reflection, so this class needs no compile-time reference to AntiAddiction.
                Object ObjAntiAddiction = AntiAddictionClass.getMethod("getInstance").invoke(null);
                if (ObjAntiAddiction != null)
                {
                    AntiAddictionClass.getMethod("Init", Context.class).invoke(ObjAntiAddiction, mContext);
                }
            }
        } catch (Exception ex)
        {
            Log.d("GameSdk", "Sdk try init AntiAddiction problem:" + ex.toString());
        }
    }

    private void TryInitAmazonBillingOnCreate()
    {
        try
        {
            Class<?> AmazonBillingHandlerClass = Class.forName(AmazonBillingClassName);
            if (AmazonBillingHandlerClass != null)
            {
                // This lookup uses a capitalised GetInstance, unlike the AntiAddiction one, and
                // onCreate(Activity) receives mActivity, which is null if Init got a non-Activity
                // context.
                Object ObjAmazonBilling = AmazonBillingHandlerClass.getMethod("GetInstance").invoke(null);
                if (ObjAmazonBilling != null)
                {
                    AmazonBillingHandlerClass.getMethod("onCreate", Activity.class).invoke(ObjAmazonBilling, mActivity);
                }
            }
        } catch (Exception ex)
        {
            Log.e("GameSdk", "Sdk try init amazon billing problem:" + ex.toString());
        }
    }

    private void TryInitOaid()
    {
        try
        {
            Class<?> OaidHelperClass = Class.forName(OaidHelperClassName);
            if (OaidHelperClass != null)
            {
                // The helper is built with this string argument and the instance is not kept, so
                // any effect comes from its constructor.
                OaidHelperClass.getConstructor(String.class).newInstance("msaoaidsec");
            }
        } catch (Exception ex)
        {
            Log.d("GameSdk", "OAID try init problem:" + ex.toString());
        }
    }

    public void AddLifecycleListener(ILifecycleCallbacks iLifecycleCallbacks) {
        if (!lifecycleCallbacksHashSet.contains(iLifecycleCallbacks)) {
            lifecycleCallbacksHashSet.add(iLifecycleCallbacks);
        }
    }




    /**
     * Without a platform implementation the listener is never called, so a caller waiting on it
     * gets no callback.
     */
    public void ExitGame(IExitGameListener exitGameListener)
    {
        if (mSdkPlatform != null)
        {
            mSdkPlatform.ExitGame(exitGameListener);
        }
    }

    public String GetChannelName()
    {
        if (mSdkPlatform != null)
        {
            return mSdkPlatform.GetChannelName();
        }

        return "";
    }

    /**
     * Defaults to true without a platform, so policy gating is passed when no implementation is
     * present.
     */
    public boolean IsAgreePolicy()
    {
        if (mSdkPlatform != null)
        {
            return mSdkPlatform.IsAgreePolicy();
        }

        return true;
    }

    public void SetAgreePolicy(boolean value)
    {
        if (mSdkPlatform != null)
        {
            mSdkPlatform.SetAgreePolicy(value);
        }
    }

    /**
     * Amazon billing is set up only here, after the platform's own onCreate, and only when
     * CustomBillingMode.IsAmazonBillingMode() returns true.
     */
    public void onCreate(Bundle savedInstanceState)
    {
        if (mSdkPlatform != null)
        {
            mSdkPlatform.onCreate(savedInstanceState);
        }
        if (CustomBillingMode.IsAmazonBillingMode())
        {
            TryInitAmazonBillingOnCreate();
        }
    }

    public void onStart()
    {
        if (mSdkPlatform != null)
        {
            mSdkPlatform.onStart();
        }

        // Listeners follow the platform for start, resume, pause, stop and destroy; restart,
        // new-intent, activity-result, configuration and permission callbacks go only to the
        // platform.
        for(ILifecycleCallbacks iLifecycleCallbacks : lifecycleCallbacksHashSet) {
            iLifecycleCallbacks.onStart();
        }
    }

    public void onRestart()
    {
        if (mSdkPlatform != null)
        {
            mSdkPlatform.onRestart();
        }
    }

    public void onResume()
    {
        if (mSdkPlatform != null)
        {
            mSdkPlatform.onResume();
        }

        for(ILifecycleCallbacks iLifecycleCallbacks : lifecycleCallbacksHashSet) {
            iLifecycleCallbacks.onResume();
        }
    }

    public void onPause()
    {
        if (mSdkPlatform != null)
        {
            mSdkPlatform.onPause();
        }

        for(ILifecycleCallbacks iLifecycleCallbacks : lifecycleCallbacksHashSet) {
            iLifecycleCallbacks.onPause();
        }
    }

    public void onStop()
    {
        if (mSdkPlatform != null)
        {
            mSdkPlatform.onStop();
        }


        for(ILifecycleCallbacks iLifecycleCallbacks : lifecycleCallbacksHashSet) {
            iLifecycleCallbacks.onStop();
        }
    }

    public void onDestroy()
    {
        if (mSdkPlatform != null)
        {
            mSdkPlatform.onDestroy();
        }

        for(ILifecycleCallbacks iLifecycleCallbacks : lifecycleCallbacksHashSet) {
            iLifecycleCallbacks.onDestroy();
        }
    }

    public void onNewIntent(Intent intent)
    {
        if (mSdkPlatform != null)
        {
            mSdkPlatform.onNewIntent(intent);
        }
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        if (mSdkPlatform != null)
        {
            mSdkPlatform.onActivityResult(requestCode, resultCode, data);
        }
    }

    public void onConfigurationChanged(Configuration newConfig)
    {
        if (mSdkPlatform != null)
        {
            mSdkPlatform.onConfigurationChanged(newConfig);
        }
    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults)
    {
        if (mSdkPlatform != null)
        {
            mSdkPlatform.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }
}
