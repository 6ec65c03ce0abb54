/*
 * ButterKnife entry point for Activity_Userinfo: bind just builds an
 * Activity_Userinfo_ViewBinding, which does the lookups and is returned as the Unbinder.
 */
package com.prireria.food.activity.info;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class Activity_Userinfo_ViewBinder implements ViewBinder<Activity_Userinfo> {
    @Override public Unbinder bind(Finder finder, Activity_Userinfo target, Object source) {
        return new Activity_Userinfo_ViewBinding<>(target, finder, source);
    }
}
