/*
 * Checks that starting AppActivity sets up the UMeng, SDK, Platform and Ad bridges, and that
 * pausing and resuming the activity reach analytics.
 */
package org.cocos2dx.javascript;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import org.cocos2dx.javascript.Framework.Ad;
import org.cocos2dx.javascript.Framework.Platform;
import org.cocos2dx.javascript.Framework.SDK;
import org.junit.Test;
import org.robolectric.shadows.ShadowLog;

import java.util.List;

public class AppActivityTest extends AppTestBase {

    @Test
    public void startSetsUpEveryBridgeAndForwardsTheLifecycle() {
        // UMConfigure.init is expected to receive the key and the channel from Constants, followed
        // by 1 and null.
        assertTrue(logged("UMeng").contains("UMConfigure.init " + activity + " " + Constants.UM_APPKEY
                + " " + Constants.CHANEL + " 1 null"));
        assertNotEquals("openId|imsi", SDK.getOpenIdAndIMSI());
        assertNotEquals("", Platform.getSystemInfoSync());
        Ad.showRewardVideoAd("reward");
        assertTrue(js().contains("window.Ad.impl.onAdShow(\"reward\")"));

        ShadowLog.clear();
        // The log was cleared just before, so only these two calls are logged, pause first and
        // then resume.
        controller.pause().resume();
        assertEquals(List.of("UMGameAgent.onPause " + activity, "UMGameAgent.onResume " + activity), logged("UMeng"));
    }
}
