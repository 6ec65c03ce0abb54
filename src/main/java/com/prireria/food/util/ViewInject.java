package com.prireria.food.util;

import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.prireria.food.base.BaseApplication;

public class ViewInject {

    /** What the user is told when a server call fails on the way (RxSubscribe hands its views the same). */
    public static final String NETWORK_ERROR = "网络异常，请稍后再试";

    /**
     * Short toast through the application's context, over whatever screen is up. Callable from any
     * thread.
     */
    public static void toast(final String msg) {
        Runnable show = new Runnable() {
            @Override
            public void run() {
                Toast.makeText(BaseApplication.getContext(), msg, Toast.LENGTH_SHORT).show();
            }
        };
        if (Looper.myLooper() == Looper.getMainLooper()) {
            show.run();
        } else {
            new Handler(Looper.getMainLooper()).post(show);
        }
    }
}
