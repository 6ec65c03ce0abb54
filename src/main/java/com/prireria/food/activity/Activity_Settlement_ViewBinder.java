/*
 * ButterKnife calls this factory to bind an Activity_Settlement; it returns a new
 * Activity_Settlement_ViewBinding for the given finder and source.
 */
package com.prireria.food.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class Activity_Settlement_ViewBinder implements ViewBinder<Activity_Settlement> {
  @Override public Unbinder bind(final Finder finder, final Activity_Settlement target,
      Object source) {
    return new Activity_Settlement_ViewBinding<>(target, finder, source);
  }
}
