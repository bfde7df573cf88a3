/*
 * Returns milliseconds since boot, including sleep, from SystemClock.elapsedRealtime.
 */
package com.pridelor.android;

import android.os.SystemClock;

public class LocalTimeHandler {
	private static long getElapsedRealtime() {
		return SystemClock.elapsedRealtime();
	}
}
