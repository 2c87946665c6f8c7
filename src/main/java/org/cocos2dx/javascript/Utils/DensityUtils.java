package org.cocos2dx.javascript.Utils;

import android.content.Context;

public class DensityUtils {

    /**
     * dp to px at the display's density, rounded to the nearest px.
     */
    public static int dip2px(Context context, float dpValue) {
        return Math.round(dpValue * context.getResources().getDisplayMetrics().density);
    }
}
