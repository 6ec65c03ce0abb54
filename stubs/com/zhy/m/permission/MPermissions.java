/*
 * Stand-in for MPermissions 1.0 (com.zhy.m.permission.MPermissions), which no Maven registry
 * serves. Asks Android for the permissions and reports the answer through the target's
 * "<class name>$$PermissionProxy" class, found by name.
 */
package com.zhy.m.permission;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Build;

import java.util.ArrayList;
import java.util.List;

public class MPermissions {

    /** Grants at once below API 23 or when all are held; otherwise asks Android for the missing ones. */
    public static void requestPermissions(Activity activity, int requestCode, String... permissions) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            findPermissionProxy(activity).grant(activity, requestCode);
            return;
        }
        List<String> denied = new ArrayList<>();
        for (String permission : permissions) {
            if (activity.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                denied.add(permission);
            }
        }
        if (denied.size() > 0) {
            activity.requestPermissions(denied.toArray(new String[denied.size()]), requestCode);
        } else {
            findPermissionProxy(activity).grant(activity, requestCode);
        }
    }

    /** Calls denied() if any result is not granted, grant() otherwise. */
    public static void onRequestPermissionsResult(Activity activity, int requestCode, String[] permissions, int[] grantResults) {
        PermissionProxy<Object> proxy = findPermissionProxy(activity);
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                proxy.denied(activity, requestCode);
                return;
            }
        }
        proxy.grant(activity, requestCode);
    }

    @SuppressWarnings("unchecked")
    private static PermissionProxy<Object> findPermissionProxy(Object target) {
        String name = target.getClass().getName() + "$$PermissionProxy";
        try {
            return (PermissionProxy<Object>) Class.forName(name, true, target.getClass().getClassLoader()).newInstance();
        } catch (ClassNotFoundException | InstantiationException | IllegalAccessException e) {
            throw new RuntimeException("can not find " + name, e);
        }
    }
}
