/*
 * Reads identity values from system services: the app's version name, the Android ID, and the SIM
 * subscriber id. The version name and subscriber id calls return an empty string instead of
 * throwing when the value cannot be read.
 */
package org.cocos2dx.javascript.Utils;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Process;
import android.provider.Settings;
import android.telephony.TelephonyManager;

public class PhoneInfoUtils {

    public static String getAppVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // Returning "" spares the caller from handling the checked exception or a null.
            return "";
        }
    }

    @SuppressLint("HardwareIds")
    public static String getUniqueId(Context context) {
        // Reads ANDROID_ID from the secure settings, which needs no runtime permission.
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    /**
     * The subscriber id, or "" without the READ_PHONE_STATE permission or when the system refuses
     * it.
     */
    @SuppressLint({"MissingPermission", "HardwareIds"})
    public static String getIMSI(Context context) {
        // Checking first means the telephony call below is only made when this process holds the
        // permission.
        if (context.checkPermission(Manifest.permission.READ_PHONE_STATE, Process.myPid(), Process.myUid())
                != PackageManager.PERMISSION_GRANTED) {
            return "";
        }
        try {
            TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            String imsi = telephonyManager.getSubscriberId();
            return imsi == null ? "" : imsi;
        } catch (SecurityException e) {
            return "";
        }
    }
}
