/*
 * Creates an Activity_pwd_ViewBinding for a target and returns it as the Unbinder that later
 * releases the views.
 */
package com.prireria.food.activity.info;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class Activity_pwd_ViewBinder implements ViewBinder<Activity_pwd> {
  @Override
  public Unbinder bind(Finder finder, Activity_pwd target, Object source) {
    return new Activity_pwd_ViewBinding<>(target, finder, source);
  }
}
