/*
 * Device and app helpers: the app version from the build config, whether any location provider is
 * on, the current time as text, and hiding the soft keyboard.
 */
package com.prireria.food.util;

import android.content.Context;
import android.location.LocationManager;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.prireria.food.BuildConfig;

import java.text.SimpleDateFormat;
import java.util.Date;

public class SystemTool {

    /**
     * The app's versionName, sent as api_version.
     */
    public static String getAppVersion(Context context) {
        // Comes from the generated BuildConfig, so context is never read.
        return BuildConfig.VERSION_NAME;
    }

    /**
     * Whether GPS or network location is switched on.
     */
    public static boolean isOPen(Context context) {
        LocationManager lm = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        return lm.isProviderEnabled(LocationManager.GPS_PROVIDER)
                || lm.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
    }

    /**
     * Now, in the given SimpleDateFormat pattern.
     */
    public static String getDataTime(String format) {
        // Builds a new SimpleDateFormat on each call, and the output uses the device's default
        // locale and time zone.
        return new SimpleDateFormat(format).format(new Date());
    }

    public static void HideKeyboard(View v) {
        InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // Flags 0 hides the keyboard even if it was shown explicitly. The window token of any view
        // in the window will do.
        imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
    }
}
