/*
 * Stand-in for MPermissions 1.0 (com.zhy.m.permission.PermissionDenied), which no Maven registry
 * serves. Marks the method the proxy calls when the request with this code is denied.
 */
package com.zhy.m.permission;

import java.lang.annotation.ElementType;
import java.lang.annotation.Target;

@Target(ElementType.METHOD)
public @interface PermissionDenied {
    int value();
}
