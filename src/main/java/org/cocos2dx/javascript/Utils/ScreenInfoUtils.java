/*
 * Measures the physical display in px through the default display of the WindowManager, with the
 * system bars included, and derives the safe area from it by taking away the display cutout's
 * insets.
 */
package org.cocos2dx.javascript.Utils;

import android.content.Context;
import android.graphics.Point;
import android.os.Build;
import android.view.Display;
import android.view.DisplayCutout;
import android.view.WindowManager;

public class ScreenInfoUtils {

    public static int getRealWidth(Context context) {
        return getRealSize(context).x;
    }

    public static int getRealHeight(Context context) {
        return getRealSize(context).y;
    }

    /**
     * Returns {left, top, right, bottom} in px: the real screen less the display cutout's safe
     * insets, or the whole screen where there is no cutout.
     */
    public static int[] getSafeArea(Context context) {
        Point size = getRealSize(context);
        int[] rect = {0, 0, size.x, size.y};
        // Display.getCutout exists only from API 29 (Q), so on earlier versions the whole screen
        // is returned.
        DisplayCutout cutout = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q ? getDisplay(context).getCutout() : null;
        if (cutout != null) {
            // For example, a 1080x2340 screen with a top inset of 80 and no others gives {0, 80,
            // 1080, 2340}.
            rect[0] = cutout.getSafeInsetLeft();
            rect[1] = cutout.getSafeInsetTop();
            rect[2] -= cutout.getSafeInsetRight();
            rect[3] -= cutout.getSafeInsetBottom();
        }
        return rect;
    }

    private static Point getRealSize(Context context) {
        Point size = new Point();
        // getRealSize counts the status and navigation bars, unlike getSize.
        getDisplay(context).getRealSize(size);
        return size;
    }

    private static Display getDisplay(Context context) {
        return ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
    }
}
