/*
 * Stand-in for Umeng analytics (an analytics service, not rebuilt): com.umeng.analytics.MobclickAgent.
 * The four calls the app makes are no-ops that record nothing.
 */
package com.umeng.analytics;

import android.content.Context;

public class MobclickAgent {

    public static void onResume(Context context) {
    }

    public static void onPause(Context context) {
    }

    public static void onPageStart(String pageName) {
    }

    public static void onPageEnd(String pageName) {
    }
}
