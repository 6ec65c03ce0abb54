/*
 * Creates the Activity_Pwdcode binding; every view lookup happens in that binding's constructor.
 */
package com.prireria.food.activity.info;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class Activity_Pwdcode_ViewBinder implements ViewBinder<Activity_Pwdcode> {

    @Override
    public Unbinder bind(final Finder finder, Activity_Pwdcode target, Object source) {
        return new Activity_Pwdcode_ViewBinding<>(target, finder, source);
    }
}
