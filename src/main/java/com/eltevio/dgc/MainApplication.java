/*
 * Set once in onCreate, so getAppContext returns null until Android has run it; static helpers
 * such as NetworkUtils must not be called earlier.
 */
package com.eltevio.dgc;

import android.app.Application;
import android.content.Context;

/**
 * The app's Application; keeps its context for the code that has none of its own.
 */
public class MainApplication extends Application {
    private static Context appContext;

    @Override
    public void onCreate() {
        super.onCreate();
        appContext = getApplicationContext();
    }

    public static Context getAppContext() {
        return appContext;
    }
}
