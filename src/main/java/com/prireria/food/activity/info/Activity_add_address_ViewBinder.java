/*
 * Creates the Activity_add_address_ViewBinding that binds the form's views and returns it as the
 * unbinder for later release.
 */
package com.prireria.food.activity.info;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class Activity_add_address_ViewBinder implements ViewBinder<Activity_add_address> {
  @Override public Unbinder bind(Finder finder, Activity_add_address target, Object source) {
    return new Activity_add_address_ViewBinding<>(target, finder, source);
  }
}
