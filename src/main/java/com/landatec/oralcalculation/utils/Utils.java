package com.landatec.oralcalculation.utils;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * App information.
 */
public class Utils {

    /**
     * The versionName of this app's manifest, or "" if the package cannot be read.
     */
    public static String getVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
