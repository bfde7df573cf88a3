/*
 * Drives GameSdk as the game's scripts would, through the AndroidCoreActivity that owns it. It
 * covers lifecycle listeners, device facts read at Init, exit, channel name, the privacy policy
 * answer and the Amazon billing lookup. Each test builds its own activity and takes the SDK from
 * GetGameSdk.
 */
package com.pridelor.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.graphics.Rect;
import android.os.Build;
import android.view.DisplayCutout;

import com.pridelor.base.ILifecycleCallbacks;
import com.pridelor.core.AndroidCoreActivity;
import com.pridelor.utils.MetaData;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowDisplay;
import org.robolectric.shadows.ShadowLog;

/** What the game's scripts do with GetGameSdk() once AndroidCoreActivity has started. */
@RunWith(RobolectricTestRunner.class)
public class GameSdkTest {
    /**
     * setup() runs the activity up to resume, so whatever the activity does to the SDK while
     * starting has already happened.
     */
    private static GameSdk startGame() {
        return Robolectric.buildActivity(AndroidCoreActivity.class).setup().get().GetGameSdk();
    }

    @Test
    public void lifecycleListenerAddedTwiceHearsEachCallbackOnce() {
        // Only create() here, so the listener is added before start and hears the whole run from
        // start to destroy.
        ActivityController<AndroidCoreActivity> controller = Robolectric.buildActivity(AndroidCoreActivity.class).create();
        final List<String> heard = new ArrayList<>();
        ILifecycleCallbacks listener = new ILifecycleCallbacks() {
            public void onStart() { heard.add("start"); }
            public void onResume() { heard.add("resume"); }
            public void onPause() { heard.add("pause"); }
            public void onStop() { heard.add("stop"); }
            public void onDestroy() { heard.add("destroy"); }
        };
        controller.get().GetGameSdk().AddLifecycleListener(listener);
        // The same object is added a second time; the expected list names each callback once, so a
        // duplicate add must not register it twice.
        controller.get().GetGameSdk().AddLifecycleListener(listener);
        controller.start().resume().pause().stop().destroy();
        assertEquals(Arrays.asList("start", "resume", "pause", "stop", "destroy"), heard);
    }

    @Test
    public void deviceQueries() {
        AndroidCoreActivity activity = Robolectric.buildActivity(AndroidCoreActivity.class).setup().get();
        GameSdk sdk = activity.GetGameSdk();
        // Robolectric's default display has no cutout and the default brand is neither HONOR nor
        // HUAWEI, so both start false.
        assertFalse(sdk.HasNotchInScreen());
        assertFalse(sdk.IsHuaweiManufacturer());
        assertEquals(Build.VERSION.SDK_INT, sdk.GetAndroidVersion());

        // The cutout has an 80-pixel top inset and a bounding rect 280 pixels wide (400 to 680).
        // The asserts only see it after Init runs again, so these device facts are read at Init
        // and kept.
        shadowOf(ShadowDisplay.getDefaultDisplay()).setDisplayCutout(
                new DisplayCutout(new Rect(0, 80, 0, 0), Collections.singletonList(new Rect(400, 0, 680, 80))));
        ShadowBuild.setBrand("HONOR");
        sdk.Init(activity);
        assertTrue(sdk.HasNotchInScreen());
        assertTrue(sdk.IsHuaweiManufacturer());

        ShadowBuild.setBrand("HUAWEI");
        sdk.Init(activity);
        assertTrue(sdk.IsHuaweiManufacturer());

        // HONOR and HUAWEI match but Huawei does not, so the brand comparison is case-sensitive.
        ShadowBuild.setBrand("Huawei");
        sdk.Init(activity);
        assertFalse(sdk.IsHuaweiManufacturer());
    }

    @Test
    public void exitGameAnswersTheListener() {
        final boolean[] answered = {false};
        // The lambda stands for IExitGameListener, and answered is an array so the lambda can
        // write to it; the default channel answers before ExitGame returns.
        startGame().ExitGame(() -> answered[0] = true);
        assertTrue(answered[0]);
    }

    @Test
    public void channelNameComesFromTheManifest() {
        assertEquals("GooglePlay", startGame().GetChannelName());
    }

    @Test
    public void privacyPolicyAnswerIsKeptAcrossRestarts() {
        GameSdk sdk = startGame();
        assertFalse(sdk.IsAgreePolicy());
        sdk.SetAgreePolicy(true);
        assertTrue(sdk.IsAgreePolicy());
        // A new SDKPlatformImpl reading the same preferences sees true, so the answer is stored
        // rather than held in the GameSdk object.
        assertTrue(new SDKPlatformImpl(RuntimeEnvironment.getApplication()).IsAgreePolicy());
    }

    @Test
    public void amazonBillingIsLookedUpOnlyOnTheAmazonChannel() {
        startGame();
        // On the test manifest's GooglePlay channel, no Amazon lookup message is logged under the
        // GameSdk tag.
        assertFalse(loggedAmazonLookup());

        Application app = RuntimeEnvironment.getApplication();
        // The manifest's channel meta-data is changed to Amazon in the package manager, and
        // MetaData then reads it again, so CustomBillingMode reports the Amazon mode.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName())
                .applicationInfo.metaData.putString("channel", "Amazon");
        MetaData.initWithApp(app);
        startGame();
        // On the Amazon channel the test expects the lookup to run and log its problem message.
        assertTrue(loggedAmazonLookup());
    }

    /**
     * Logs build up over the whole test, so the first check must come before the channel is
     * changed.
     */
    private static boolean loggedAmazonLookup() {
        return ShadowLog.getLogsForTag("GameSdk").stream()
                .anyMatch(log -> log.msg.startsWith("Sdk try init amazon billing problem:"));
    }
}
