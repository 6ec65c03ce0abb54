/*
 * Factory that ButterKnife uses to create the Activity_Search_ViewBinding for a search activity
 * and its view source.
 */
package com.prireria.food.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class Activity_Search_ViewBinder implements ViewBinder<Activity_Search> {
  @Override
  public Unbinder bind(Finder finder, Activity_Search target, Object source) {
    return new Activity_Search_ViewBinding<>(target, finder, source);
  }
}
