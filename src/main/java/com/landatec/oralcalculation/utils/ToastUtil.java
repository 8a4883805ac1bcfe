package com.landatec.oralcalculation.utils;

import android.content.Context;
import android.widget.Toast;

import com.landatec.oralcalculation.App;

/**
 * Short toasts, either on the application context or on a given one.
 */
public class ToastUtil {

    public static void show(String msg) {
        show(App.getContext(), msg);
    }

    public static void show(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }
}
