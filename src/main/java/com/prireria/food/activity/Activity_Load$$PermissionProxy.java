/*
 * Routes MPermissions results for request code 2 to Activity_Load: a grant calls
 * requestPhoneStateSuccess and a denial calls requestPhoneStateFailed. Any other code is ignored,
 * rationale does nothing, and needShowRationale reports false for every code.
 */
package com.prireria.food.activity;

import com.zhy.m.permission.PermissionProxy;

public class Activity_Load$$PermissionProxy implements PermissionProxy<Activity_Load> {


    @Override
    public void grant(Activity_Load source, int requestCode) {
        switch (requestCode) {
            // Code 2 is the phone-state request that Activity_Load sends when the banner first
            // scrolls.
            case 2:
                source.requestPhoneStateSuccess();
                break;

        }

    }

    @Override
    public void denied(Activity_Load source, int requestCode) {
        switch (requestCode) {
            case 2:
                source.requestPhoneStateFailed();
                break;

        }

    }

    @Override
    public void rationale(Activity_Load source, int requestCode) {
        switch (requestCode) {

        }

    }

    @Override
    public boolean needShowRationale(int requestCode) {
        // With no cases, every request code falls to the default and no rationale step is shown.
        switch (requestCode) {

            default:
                return false;
        }
    }
}
