/*
 * Creates an Activity_Order_ViewBinding for the activity, which finds its views through the finder
 * and returns the Unbinder that releases them.
 */
package com.prireria.food.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class Activity_Order_ViewBinder implements ViewBinder<Activity_Order> {
    @Override
    public Unbinder bind(Finder finder, Activity_Order target, Object source) {
        return new Activity_Order_ViewBinding<>(target, finder, source);
    }
}
