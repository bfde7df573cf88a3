/*
 * Reads the application's manifest meta-data once, at start, and serves its values.
 */
package com.pridelor.utils;

import android.app.Application;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;

public class MetaData
{
    private static Bundle sMetaData;

    public static void initWithApp(Application app)
    {
        try
        {
            sMetaData = app.getPackageManager()
                    .getApplicationInfo(app.getPackageName(), PackageManager.GET_META_DATA).metaData;
        } catch (PackageManager.NameNotFoundException ex)
        {
            Log.e("MetaData", "Meta-data problem:" + ex.toString());
        }
    }

    /**
     * Null when the manifest has no such entry or initWithApp has not run.
     */
    public static String getString(String name)
    {
        return sMetaData == null ? null : sMetaData.getString(name);
    }
}
