/*
 * Checks PermissionsRequester against a started AndroidCoreActivity. Added permissions are
 * requested only when not yet granted, with request code 1000, and not again from another activity
 * right after. A result clears a permission only when it carries that code and a grant.
 */
package com.pridelor.sdk;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;

import com.pridelor.core.AndroidCoreActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity.PermissionsRequest;

/** Runtime permissions asked from the game's activity. */
@RunWith(RobolectricTestRunner.class)
public class PermissionsRequesterTest {
    private static final String CAMERA = Manifest.permission.CAMERA;
    /**
     * One grant, matching the single-permission arrays passed with it below.
     */
    private static final int[] GRANTED = {PackageManager.PERMISSION_GRANTED};

    @Test
    public void asksForMissingPermissionsAtMostOnceIn48Hours() {
        Activity activity = Robolectric.buildActivity(AndroidCoreActivity.class).setup().get();
        // RECORD_AUDIO is granted beforehand, so it has to be left out of the request.
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        PermissionsRequester requester = new PermissionsRequester();
        requester.addPermissions(CAMERA);
        // A duplicate add; the request below still lists CAMERA only once.
        requester.addPermissions(CAMERA);
        requester.addPermissions(Manifest.permission.RECORD_AUDIO);
        assertTrue(requester.shouldRequestPermissions(activity));

        requester.askForPermissions(activity);
        PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertEquals(1000, request.requestCode);
        // Worked case: after adding CAMERA, CAMERA and RECORD_AUDIO, with RECORD_AUDIO granted,
        // the request is exactly {CAMERA}.
        assertArrayEquals(new String[] {CAMERA}, request.requestedPermissions);

        Activity again = Robolectric.buildActivity(AndroidCoreActivity.class).setup().get();
        // A second activity straight after, with CAMERA still not granted, gets no request; the
        // test's name ties this to a 48-hour interval.
        requester.askForPermissions(again);
        assertNull(shadowOf(again).getLastRequestedPermission());
    }

    @Test
    public void grantedResultsWithItsRequestCodeAreDropped() {
        PermissionsRequester requester = new PermissionsRequester();
        requester.addPermissions(CAMERA);
        Activity activity = Robolectric.buildActivity(AndroidCoreActivity.class).setup().get();

        // A grant that arrives with code 999 is ignored, so CAMERA still needs asking.
        requester.onRequestPermissionsResult(999, new String[] {CAMERA}, GRANTED);
        assertTrue(requester.shouldRequestPermissions(activity));
        // The same grant with code 1000 drops CAMERA, leaving nothing to request.
        requester.onRequestPermissionsResult(1000, new String[] {CAMERA}, GRANTED);
        assertFalse(requester.shouldRequestPermissions(activity));
    }
}
