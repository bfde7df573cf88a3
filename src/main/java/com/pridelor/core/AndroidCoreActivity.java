/*
 * Extends the Unity player activity so that one GameSdk instance, fetched in onCreate, receives
 * every lifecycle, intent, activity-result, configuration and permission callback. Each override
 * first runs the Unity base handler and then forwards the same arguments to the SDK. GetGameSdk
 * exposes that same instance to other code.
 */
package com.pridelor.core;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;

import com.pridelor.sdk.GameSdk;
import com.unity3d.player.UnityPlayerActivity;

public class AndroidCoreActivity extends UnityPlayerActivity {
    /**
     * Set only in onCreate, so every other callback relies on onCreate having run first; a null
     * here would throw.
     */
    private GameSdk mGameSdk;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Init(this) runs before onCreate is forwarded, so the SDK gets the activity before the
        // saved-state Bundle, which is null on a first launch.
        mGameSdk = GameSdk.getInstance();
        mGameSdk.Init(this);
        mGameSdk.onCreate(savedInstanceState);
    }

    @Override
    protected void onStart() {
        super.onStart();
        mGameSdk.onStart();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        mGameSdk.onRestart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mGameSdk.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mGameSdk.onPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
        mGameSdk.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mGameSdk.onDestroy();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        mGameSdk.onNewIntent(intent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        mGameSdk.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        mGameSdk.onConfigurationChanged(newConfig);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        mGameSdk.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * Returns the instance cached in onCreate, or null if called before onCreate has run.
     */
    public GameSdk GetGameSdk() {
        return mGameSdk;
    }
}
