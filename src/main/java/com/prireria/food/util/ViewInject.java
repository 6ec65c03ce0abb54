package com.prireria.food.util;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

public class ViewInject {

    /**
     * Short toast over the top activity of IActivityManager. Callable from any thread; does nothing
     * while no activity has been added.
     */
    public static void toast(final String msg) {
        Runnable show = new Runnable() {
            @Override
            public void run() {
                Activity activity = IActivityManager.create().topActivity();
                if (activity != null) {
                    Toast.makeText(activity.getApplicationContext(), msg, Toast.LENGTH_SHORT).show();
                }
            }
        };
        if (Looper.myLooper() == Looper.getMainLooper()) {
            show.run();
        } else {
            new Handler(Looper.getMainLooper()).post(show);
        }
    }
}
