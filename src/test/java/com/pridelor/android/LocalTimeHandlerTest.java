/*
 * Checks that LocalTimeHandler's private static getElapsedRealtime gives the same value as
 * SystemClock.elapsedRealtime once Robolectric's clock has moved.
 */
package com.pridelor.android;

import static org.junit.Assert.assertEquals;

import android.os.SystemClock;

import java.lang.reflect.Method;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSystemClock;

/** The game calls the private method through JNI; reflection stands in for that. */
@RunWith(RobolectricTestRunner.class)
public class LocalTimeHandlerTest {
    @Test
    public void elapsedRealtimeIsMillisecondsSinceBoot() throws Exception {
        // Both sides then read a clock that has moved 5 seconds rather than its starting value.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(5));
        Method method = LocalTimeHandler.class.getDeclaredMethod("getElapsedRealtime");
        method.setAccessible(true);
        // invoke returns an Object and the expected long is boxed to a Long, so the method must
        // return a long: an int would box to an Integer and fail the equality.
        assertEquals(SystemClock.elapsedRealtime(), method.invoke(null));
    }
}
