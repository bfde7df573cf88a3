/*
 * Collects runtime permissions, drops those already granted, and requests the rest at most once
 * every 48 hours, keeping the last request time in shared preferences. Callers add permissions,
 * call shouldRequestPermissions to prune granted ones, then call askForPermissions; results that
 * carry this class's request code remove granted permissions from the pending list.
 */
package com.pridelor.sdk;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;

public class PermissionsRequester implements ActivityCompat.OnRequestPermissionsResultCallback {

    private final static int REQUESTCODE = 1000;
    private ArrayList<String> askPermissions;

    /**
     * Duplicates are ignored, so the pending list holds each permission once.
     */
    public void addPermissions(String permission) {
        if (askPermissions == null) {
            askPermissions = new ArrayList<String>();
        }

        if (!askPermissions.contains(permission)) {
            askPermissions.add(permission);
        }
    }

    /**
     * Changes the pending list: granted permissions are removed, so a later askForPermissions
     * requests only the rest; returns false when nothing was added.
     */
    public boolean shouldRequestPermissions(Context context) {
        if (askPermissions == null || askPermissions.isEmpty()) {
            return false;
        }

        ArrayList<String> grantedPermissions = new ArrayList<String>();

        // 判断是否已经获得权限
        for (String permission : askPermissions) {
            if (ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED) {
                grantedPermissions.add(permission);
            }
        }

        // Removal happens in a second loop because removing inside the first loop would throw
        // ConcurrentModificationException.
        for (String permission : grantedPermissions) {
            askPermissions.remove(permission);
        }

        return !askPermissions.isEmpty();
    }

    public void askForPermissions(Activity activity) {
        if (askPermissions == null || askPermissions.isEmpty()) {
            return;
        }

        long lastAskTimeStamp = getLastAskTimeStamp(activity);
        long currentTimeStamp = System.currentTimeMillis();
        // The window is 48 hours, or 172,800,000 ms; a call 24 hours (86,400,000 ms) after the
        // last request returns without asking. A stored 0 means permissions were never asked.
        if (lastAskTimeStamp != 0 && currentTimeStamp - lastAskTimeStamp < 48 * 3600 * 1000) {
            return;
        }
        
        // 发起申请
        saveLastAskTimeStamp(activity, currentTimeStamp);

        // The timestamp was saved just above, before this request, so the window starts even if
        // the dialog is dismissed.
        String[] permissions = new String[askPermissions.size()];
        ActivityCompat.requestPermissions(activity, askPermissions.toArray(permissions), REQUESTCODE);
    }

    private long getLastAskTimeStamp(Activity activity) {
        SharedPreferences sharedPrefs = activity.getSharedPreferences("PermissionPrefs", Context.MODE_PRIVATE);
        return sharedPrefs.getLong("last_ask_pms_ts", 0);
    }

    private void saveLastAskTimeStamp(Activity activity, long timeStamp) {
        SharedPreferences sharedPrefs = activity.getSharedPreferences("PermissionPrefs", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPrefs.edit();

        editor.putLong("last_ask_pms_ts", timeStamp);
        editor.commit();
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Results carrying other request codes belong to other callers and are ignored.
        if (requestCode != REQUESTCODE) {
            return;
        }

		for (int i = 0; i < permissions.length; i++) {
			String permission = permissions[i];
            // Got permission.
			if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                askPermissions.remove(permission);
            }
        }
	}
}
