package com.seltatix.apps.nomnomstock;

import android.app.Application;
import android.content.Context;

/**
 * Base of the legacy Application: keeps the application context for static helpers.
 */
public class BaseApplication extends Application {
    private static Context appContext;

    public static Context getAppContext() {
        return appContext;
    }

    public static Context getContext() {
        return appContext;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        appContext = getApplicationContext();
    }
}
