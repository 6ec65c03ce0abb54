/*
 * ButterKnife entry point for Activity_Main: bind returns an Activity_Main_ViewBinding that fills
 * the activity's view fields.
 */
package com.prireria.food.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class Activity_Main_ViewBinder implements ViewBinder<Activity_Main> {
  @Override public Unbinder bind(Finder finder, Activity_Main target, Object source) {
    return new Activity_Main_ViewBinding<>(target, finder, source);
  }
}
