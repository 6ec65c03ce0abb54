/*
 * Hands ButterKnife an Activity_Web_ViewBinding for the given target; that binding's constructor
 * does every lookup, and the returned Unbinder reverses it.
 */
package com.prireria.food.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class Activity_Web_ViewBinder implements ViewBinder<Activity_Web> {
  @Override public Unbinder bind(Finder finder, Activity_Web target, Object source) {
    return new Activity_Web_ViewBinding<>(target, finder, source);
  }
}
