/*
 * Checks through Robolectric that SDK reports the app version and channel, and that its id string
 * joins the Android id and the subscriber id with a bar.
 */
package org.cocos2dx.javascript;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import org.cocos2dx.javascript.Framework.SDK;
import org.junit.Test;

public class SDKTest extends AppTestBase {

    @Test
    public void answersTheVersionAndTheChannel() {
        assertEquals("1.0.0", SDK.getAppVersion());
        assertEquals(Constants.CHANEL, SDK.getChannel());
    }

    @Test
    public void givesTheSubscriberIdOnlyWithThePhoneStatePermission() {
        Settings.Secure.putString(activity.getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3");
        // Both ids are seeded once, so the two assertions below differ only in the phone-state
        // permission.
        shadowOf((TelephonyManager) activity.getSystemService(Context.TELEPHONY_SERVICE)).setSubscriberId("460001234567890");

        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        assertEquals("a1b2c3|460001234567890", SDK.getOpenIdAndIMSI());

        shadowOf(activity.getApplication()).denyPermissions(Manifest.permission.READ_PHONE_STATE);
        // Once the permission is denied, the part after the bar is empty but the bar itself stays.
        assertEquals("a1b2c3|", SDK.getOpenIdAndIMSI());
    }
}
