/*
 * Stand-in for MPermissions 1.0 (com.zhy.m.permission.PermissionProxy), which no Maven registry
 * serves. Implemented by the checked-in Activity_Load$$PermissionProxy.
 */
package com.zhy.m.permission;

public interface PermissionProxy<T> {
    void grant(T source, int requestCode);

    void denied(T source, int requestCode);

    void rationale(T source, int requestCode);

    boolean needShowRationale(int requestCode);
}
