/*
 * Creates the Activity_Login binding; every view lookup happens in that binding's constructor.
 */
package com.prireria.food.activity.info;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class Activity_Login_ViewBinder implements ViewBinder<Activity_Login> {

    @Override
    public Unbinder bind(final Finder finder, Activity_Login target, Object source) {
        return new Activity_Login_ViewBinding<>(target, finder, source);
    }
}
