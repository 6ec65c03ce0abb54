/*
 * Factory that ButterKnife uses to create the Activity_Order_details_ViewBinding for an activity
 * and its view source.
 */
package com.prireria.food.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class Activity_Order_details_ViewBinder implements ViewBinder<Activity_Order_details> {
  @Override
  public Unbinder bind(Finder finder, Activity_Order_details target, Object source) {
    return new Activity_Order_details_ViewBinding<>(target, finder, source);
  }
}
