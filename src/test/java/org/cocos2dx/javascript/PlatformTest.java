/*
 * Calls Platform's toast, loading, modal, system info and clipboard methods as the game's JS
 * would, and checks the dialogs on screen and the window.Platform.impl scripts sent back.
 */
package org.cocos2dx.javascript;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;

import org.cocos2dx.javascript.Framework.Platform;
import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.List;

public class PlatformTest extends AppTestBase {

    @Test
    public void toastShowsItsTitleUntilItsDurationOrHideToast() {
        Platform.showToast("Saved", "success", "", 2000, false);
        Dialog first = ShadowDialog.getLatestDialog();
        assertTrue(shows(first, "Saved"));
        // After the 2000 ms duration has passed, the toast dismisses itself.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
        assertFalse(first.isShowing());

        Platform.showToast("One", "loading", "", 60000, true);
        Dialog one = ShadowDialog.getLatestDialog();
        // A new toast closes the one still showing, so only one toast is up at a time.
        Platform.showToast("Two", "none", "", 60000, true);
        Dialog two = ShadowDialog.getLatestDialog();
        assertFalse(one.isShowing());
        assertTrue(shows(two, "Two"));
        Platform.hideToast();
        assertFalse(two.isShowing());
    }

    @Test
    public void loadingShowsItsTitleAndReportsSuccessThenComplete() {
        Platform.showLoading("Loading", true);
        Dialog loading = ShadowDialog.getLatestDialog();
        assertTrue(shows(loading, "Loading"));
        // Both callbacks are sent as soon as the loading dialog shows, success first.
        assertEquals(List.of("window.Platform.impl.showLoadingSuccess()", "window.Platform.impl.showLoadingComplete()"), js());
        Platform.hideLoading();
        assertFalse(loading.isShowing());
    }

    @Test
    public void modalReportsTheButtonThenComplete() {
        Platform.showModal("Quit?", "Progress is kept", true, "No", "Yes");
        AlertDialog modal = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(shows(modal, "Progress is kept"));
        modal.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The confirm button reports success with "confirm" before complete, and the dialog
        // closes.
        assertEquals(List.of("window.Platform.impl.showModalSuccessCallback(\"confirm\")",
                "window.Platform.impl.showModalCompleteCallback()"), js());
        assertFalse(modal.isShowing());

        Platform.showModal("Quit?", "Progress is kept", true, "No", "Yes");
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        assertTrue(js().contains("window.Platform.impl.showModalSuccessCallback(\"cancel\")"));

        Platform.showModal("Note", "Read me", false, "No", "OK");
        // With the third argument false, no cancel button shows, even though a cancel text is
        // given.
        assertEquals(View.GONE, ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).getVisibility());
    }

    @Test
    public void systemInfoGivesTheScreenTwiceThenTheSafeArea() {
        // Robolectric's default display: 320x470 px with no cutout.
        assertEquals("320|470|320|320|0|0|320|470|", Platform.getSystemInfoSync());
    }

    @Test
    public void clipboardTakesTextAndRefusesNull() {
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        Platform.setClipboardData(null);
        // Null is refused with result -1, and the clipboard is left untouched.
        assertEquals(List.of("window.Platform.impl.onSetClipboardDataResult(-1)"), js());
        assertNull(clipboard.getPrimaryClip());

        // Non-ASCII text is copied as is, and its result 0 is the second script sent.
        Platform.setClipboardData("成语");
        assertEquals("成语", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("window.Platform.impl.onSetClipboardDataResult(0)", js().get(1));
    }
}
