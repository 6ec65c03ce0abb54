/*
 * Passes the activity and its view source to a new binding, which is returned so the bindings can
 * later be undone.
 */
package com.prireria.food.activity.info;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class Activity_Register_ViewBinder implements ViewBinder<Activity_Register> {
  @Override
  public Unbinder bind(Finder finder, Activity_Register target, Object source) {
    return new Activity_Register_ViewBinding<>(target, finder, source);
  }
}
