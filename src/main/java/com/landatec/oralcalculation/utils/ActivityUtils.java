/*
 * Builds an explicit Intent for cls from the given activity and starts it; a null bundle simply
 * adds no extras.
 */
package com.landatec.oralcalculation.utils;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

/**
 * Starts an activity with the given extras.
 */
public class ActivityUtils {

    public static void jumpToActivity(Activity activity, Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(activity, cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        activity.startActivity(intent);
    }
}
