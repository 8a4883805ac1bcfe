package com.landatec.oralcalculation.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.provider.Settings;

import java.text.DecimalFormatSymbols;
import java.util.Locale;
import java.util.Random;
import java.util.UUID;

/**
 * Number formatting, device identity, random names and the network check.
 */
public class Tools {

    private static final String CHARS = "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789";

    /**
     * At most two decimals, no trailing zeros, '.' as separator: 2.35f gives "2.35", 2.5f "2.5",
     * 25f "25". The text is parsed back with Float.parseFloat by FightingActivity.
     */
    public static String DecimalFormat(float value) {
        return new java.text.DecimalFormat("0.##", DecimalFormatSymbols.getInstance(Locale.US)).format(value);
    }

    /**
     * A stable description of this device (ANDROID_ID, maker and model). It is encrypted into the
     * "app-key" header, where the server takes it as the device id.
     */
    public static String getDeviceInfo(Context context) {
        String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return androidId + "|" + Build.MANUFACTURER + "|" + Build.MODEL;
    }

    /**
     * 16 random letters and digits, e.g. as a unique prefix for an uploaded file name.
     */
    public static String getRandomString() {
        Random random = new Random();
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < 16; i++) {
            sb.append(CHARS.charAt(random.nextInt(CHARS.length())));
        }
        return sb.toString();
    }

    /**
     * A device id that needs no permission: a UUID derived from the build properties, the same
     * on every call on one device.
     */
    public static String getUniquePsuedoID() {
        String buildInfo = Build.BOARD + Build.BRAND + Build.DEVICE + Build.MANUFACTURER + Build.MODEL + Build.PRODUCT + Build.FINGERPRINT;
        return UUID.nameUUIDFromBytes(buildInfo.getBytes()).toString();
    }

    public static boolean isNetworkConnected(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
