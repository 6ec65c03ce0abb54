package com.prireria.food.base;

import android.app.Application;
import android.content.Context;

/**
 * The app's Application (named in the manifest): keeps its context for ViewInject's toasts, which
 * show whatever screen is up, the splash's included.
 */
public class BaseApplication extends Application {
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
