/*
 * Creates an Activity_Load_ViewBinding for the target and source, and the returned Unbinder undoes
 * those bindings.
 */
package com.prireria.food.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class Activity_Load_ViewBinder implements ViewBinder<Activity_Load> {
  @Override
  public Unbinder bind(Finder finder, Activity_Load target, Object source) {
    return new Activity_Load_ViewBinding<>(target, finder, source);
  }
}
