/*
 * A channel's platform, built by GameSdk by name; GameSdk hands it every call and callback.
 */
package com.pridelor.base;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;

/**
 * Every channel's platform class implements these calls and the activity callbacks;
 * SDKPlatformImpl is the default channel's one and leaves every callback below empty.
 */
public interface ISDKPlatform
{
    /**
     * SDKPlatformImpl calls the listener at once, before ExitGame returns.
     */
    void ExitGame(IExitGameListener listener);

    String GetChannelName();

    /**
     * In SDKPlatformImpl this is false until SetAgreePolicy(true) has been committed to the app's
     * private preferences, so the answer outlasts a restart.
     */
    boolean IsAgreePolicy();

    void SetAgreePolicy(boolean value);

    void onCreate(Bundle savedInstanceState);

    void onStart();

    void onRestart();

    void onResume();

    void onPause();

    void onStop();

    void onDestroy();

    void onNewIntent(Intent intent);

    void onActivityResult(int requestCode, int resultCode, Intent data);

    void onConfigurationChanged(Configuration newConfig);

    void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults);
}
