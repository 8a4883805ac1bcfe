package com.landatec.oralcalculation.utils;

import android.util.Log;

/**
 * Logging that also accepts a null message (android.util.Log does not).
 */
public class LogUtils {

    public static void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }
}
