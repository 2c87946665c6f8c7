/*
 * Drives Ad as the game's JS would once the app has started, then checks both the scripts sent
 * back to JS and the views in Ad's containers. Each kind of ad is shown, hidden or closed, shown
 * again, and shown with an empty code id, which the ad reports as an error with its own error
 * code.
 */
package org.cocos2dx.javascript;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.wolf.idiomking.R;

import org.cocos2dx.javascript.Framework.Ad;
import org.junit.Test;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;
import java.util.List;

public class AdTest extends AppTestBase {

    /** Ad.init adds the banner, native and splash containers over the game view, in that order. */
    private ViewGroup container(int index) {
        return (ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(index);
    }

    @Test
    public void bannerShowsAtItsWidthHidesAndReportsErrors() {
        Ad.showBannerAd("banner");
        assertEquals(List.of("window.Ad.impl.onAdShow(\"banner\")"), js());
        ViewGroup banners = container(0);
        int screenWidth = activity.getResources().getDisplayMetrics().widthPixels;
        // The banner is 0.9093 of the screen width, rounded down; on a 320 px wide screen that
        // gives 290.
        assertEquals((int) Math.floor(screenWidth * 0.9093F), banners.getChildAt(0).getLayoutParams().width);

        Ad.hideBannerAd("banner");
        // Hiding leaves the container invisible and empty, not GONE.
        assertEquals(View.INVISIBLE, banners.getVisibility());
        assertEquals(0, banners.getChildCount());

        Ad.showBannerAd("");
        assertTrue(js().contains("window.Ad.impl.onAdError(\"\", 0, \"no ad: the unit id is empty\")"));
        // A second show with the same empty id reuses the failed ad, and it still never reports a
        // show.
        Ad.showBannerAd("");
        assertFalse(js().contains("window.Ad.impl.onAdShow(\"\")"));
    }

    @Test
    public void splashShowsThenClosesAndHidesItsContainer() {
        Ad.showSplashAd("splash");
        assertEquals(List.of("window.Ad.impl.onAdShow(\"splash\")"), js());
        assertEquals(View.VISIBLE, container(2).getVisibility());
        // Five seconds of main-loop time let the splash run through to its close.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals(List.of("window.Ad.impl.onAdShow(\"splash\")", "window.Ad.impl.onAdClose(\"splash\")"), js());
        assertEquals(View.GONE, container(2).getVisibility());

        Ad.showSplashAd("");
        // A splash error carries code 1000, while the other kinds report 0 for the same empty id.
        assertTrue(js().contains("window.Ad.impl.onAdError(\"\", 1000, \"no ad: the unit id is empty\")"));
        // The onError override in showSplashAd has hidden the container again.
        assertEquals(View.GONE, container(2).getVisibility());
    }

    @Test
    public void rewardVideoShowsRewardsClosesAndPlaysAgain() {
        Ad.showRewardVideoAd("reward");
        assertEquals(List.of("window.Ad.impl.onAdShow(\"reward\")",
                "window.Ad.impl.onAdReward(\"reward\", true, 0, \"rewardName\")",
                "window.Ad.impl.onAdClose(\"reward\")"), js());
        // The log is cleared, so js() holds only the next show's calls and get(0) is its first
        // one.
        ShadowLog.clear();
        Ad.showRewardVideoAd("reward");
        assertEquals("window.Ad.impl.onAdShow(\"reward\")", js().get(0));
        // The ad preloaded after the close expires, so the next show loads a new one.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofHours(2));
        ShadowLog.clear();
        Ad.showRewardVideoAd("reward");
        assertEquals("window.Ad.impl.onAdShow(\"reward\")", js().get(0));

        Ad.showRewardVideoAd("");
        assertTrue(js().contains("window.Ad.impl.onAdError(\"\", 0, \"no ad: the unit id is empty\")"));
    }

    @Test
    public void nativeAdRendersReportsClicksHidesAndShowsAgain() {
        Ad.showNativeExpressAd("native");
        assertEquals(List.of("window.Ad.impl.onAdShow(\"native\")"), js());
        ViewGroup natives = container(1);
        assertTrue(shows(natives, "Title of native"));
        assertTrue(shows(natives, "Description of native"));
        assertTrue(shows(natives, "Open native"));
        // A click on the ad's title view is reported as an ad click.
        natives.findViewById(R.id.native_ad_title).performClick();
        assertTrue(js().contains("window.Ad.impl.onAdClick(\"native\")"));

        Ad.hideNativeExpressAd("native");
        assertEquals(0, natives.getChildCount());
        Ad.showNativeExpressAd("native");
        // Lets the second show finish on the main looper before its visibility is checked.
        idle();
        assertEquals(View.VISIBLE, natives.getVisibility());
        assertTrue(shows(natives, "Title of native"));

        Ad.showNativeExpressAd("");
        assertTrue(js().contains("window.Ad.impl.onAdError(\"\", 0, \"no ad: the unit id is empty\")"));
        Ad.showNativeExpressAd("");
        assertFalse(js().contains("window.Ad.impl.onAdShow(\"\")"));
    }
}
