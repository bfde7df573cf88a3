/*
 * The platform of the default channel, which has no channel SDK of its own: the channel comes from
 * the manifest, the privacy policy answer is kept in the app's private preferences, and the game
 * may exit at once.
 */
package com.pridelor.sdk;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Bundle;

import com.pridelor.base.IExitGameListener;
import com.pridelor.base.ISDKPlatform;
import com.pridelor.utils.MetaData;

public class SDKPlatformImpl implements ISDKPlatform
{
    private final Context mContext;

    public SDKPlatformImpl(Context context)
    {
        mContext = context;
    }

    public void ExitGame(IExitGameListener listener)
    {
        listener.onExitGame();
    }

    public String GetChannelName()
    {
        return MetaData.getString("channel");
    }

    public boolean IsAgreePolicy()
    {
        return getPrefs().getBoolean("agree_policy", false);
    }

    public void SetAgreePolicy(boolean value)
    {
        getPrefs().edit().putBoolean("agree_policy", value).commit();
    }

    private SharedPreferences getPrefs()
    {
        return mContext.getSharedPreferences("PolicyPrefs", Context.MODE_PRIVATE);
    }

    // The default channel has no SDK to hand the lifecycle and other callbacks to.
    public void onCreate(Bundle savedInstanceState) {}

    public void onStart() {}

    public void onRestart() {}

    public void onResume() {}

    public void onPause() {}

    public void onStop() {}

    public void onDestroy() {}

    public void onNewIntent(Intent intent) {}

    public void onActivityResult(int requestCode, int resultCode, Intent data) {}

    public void onConfigurationChanged(Configuration newConfig) {}

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {}
}
