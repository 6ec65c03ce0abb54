/*
 * Creates an Activity_new_Shop_ViewBinding for a target and returns it as the Unbinder that later
 * releases the views.
 */
package com.prireria.food.activity.info;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class Activity_new_Shop_ViewBinder implements ViewBinder<Activity_new_Shop> {
  @Override
  public Unbinder bind(Finder finder, Activity_new_Shop target, Object source) {
    return new Activity_new_Shop_ViewBinding<>(target, finder, source);
  }
}
