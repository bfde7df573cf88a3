/*
 * Starts the app as a launcher would. It checks that the application is AndroidCoreApplication and
 * that its start has read the manifest meta-data. It then checks that the launch intent targets
 * AndroidCoreActivity, and that a set-up activity hands out the GameSdk singleton and has created
 * the mmkv folder under the app's files.
 */
package com.pridelor.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;

import com.pridelor.sdk.GameSdk;
import com.pridelor.utils.MetaData;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** The README's start: the manifest's application, then its launcher activity. */
@RunWith(RobolectricTestRunner.class)
public class LaunchTest {
    @Test
    public void applicationAndLauncherActivityStart() {
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(app instanceof AndroidCoreApplication);
        // Passes only if the application's start has run MetaData.initWithApp; before that,
        // getString returns null.
        assertEquals("GooglePlay", MetaData.getString("channel"));

        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(AndroidCoreActivity.class.getName(), launch.getComponent().getClassName());
        // setup() takes the activity through create, start and resume, so the checks below see a
        // fully started activity.
        ActivityController<AndroidCoreActivity> controller =
                Robolectric.buildActivity(AndroidCoreActivity.class, launch).setup();
        assertSame(GameSdk.getInstance(), controller.get().GetGameSdk());
        assertTrue(new File(app.getFilesDir(), "mmkv").isDirectory());
        // Runs the rest of the lifecycle so that the activity's pause, stop and destroy paths also
        // execute.
        controller.pause().stop().destroy();
    }
}
