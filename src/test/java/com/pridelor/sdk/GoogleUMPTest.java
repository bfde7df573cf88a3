package com.pridelor.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.google.android.ump.ConsentInformation;
import com.google.android.ump.ConsentInformation.ConsentStatus;
import com.google.android.ump.UserMessagingPlatform;
import com.pridelor.core.AndroidCoreActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/** The consent flow that the game drives through GoogleUMP.GetInstance(). */
@RunWith(RobolectricTestRunner.class)
public class GoogleUMPTest {
    @Test
    public void consentFormIsShownWhenRequiredAndOnRequest() {
        GoogleUMP ump = GoogleUMP.GetInstance();
        // Before any form has loaded, PresentForm does nothing (it has no activity to post to yet).
        ump.PresentForm();

        Activity activity = Robolectric.buildActivity(AndroidCoreActivity.class).setup().get();
        ConsentInformation info = UserMessagingPlatform.getConsentInformation(activity);
        ump.RequestInfo(activity, activity);
        assertTrue(ump.GetAvailable());
        assertEquals(ConsentStatus.OBTAINED, info.getConsentStatus());
        // Shown once, then reloaded after the dismissal without being shown again.
        assertEquals(2, loadForms());

        ump.Reset();
        assertEquals(ConsentStatus.REQUIRED, info.getConsentStatus());
        ump.PresentForm();
        assertEquals(ConsentStatus.OBTAINED, info.getConsentStatus());
        assertEquals(3, loadForms());
    }

    private static long loadForms() {
        return ShadowLog.getLogsForTag("GoogleUMP").stream().filter(log -> log.msg.equals("loadForm")).count();
    }
}
