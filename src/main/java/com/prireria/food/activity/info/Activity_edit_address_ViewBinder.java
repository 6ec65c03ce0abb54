/*
 * Creates the Activity_edit_address_ViewBinding that binds the edit form's views and returns it as
 * the unbinder.
 */
package com.prireria.food.activity.info;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class Activity_edit_address_ViewBinder implements ViewBinder<Activity_edit_address> {
  @Override public Unbinder bind(Finder finder, Activity_edit_address target, Object source) {
    return new Activity_edit_address_ViewBinding<>(target, finder, source);
  }
}
