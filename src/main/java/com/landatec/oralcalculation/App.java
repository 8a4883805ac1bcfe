package com.landatec.oralcalculation;

import android.app.Application;
import android.content.Context;

/**
 * Application class. Keeps the application context for helpers that have none of their own,
 * such as ToastUtil.show(String).
 */
public class App extends Application {

    private static Context context;

    @Override
    public void onCreate() {
        super.onCreate();
        context = getApplicationContext();
    }

    public static Context getContext() {
        return context;
    }
}
