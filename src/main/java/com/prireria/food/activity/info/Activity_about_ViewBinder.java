/*
 * Hands the finder, target and source to a new Activity_about_ViewBinding, which does all the view
 * lookups and listener wiring and is returned as the unbinder.
 */
package com.prireria.food.activity.info;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class Activity_about_ViewBinder implements ViewBinder<Activity_about> {
  @Override public Unbinder bind(Finder finder, Activity_about target, Object source) {
    return new Activity_about_ViewBinding<>(target, finder, source);
  }
}
