/*
 * Screen checks: a notch is a cutout that the default display reports, from API 29 on.
 */
package com.pridelor.utils;

import android.content.Context;
import android.os.Build;
import android.view.WindowManager;

public class ScreenAdapter
{
    public static boolean hasNotchInScreen(Context context)
    {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q)
        {
            return false;
        }
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        return windowManager.getDefaultDisplay().getCutout() != null;
    }
}
