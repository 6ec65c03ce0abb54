/*
 * ButterKnife entry point for Activity_Map: bind returns an Activity_Map_ViewBinding, which
 * assigns the views and click handlers.
 */
package com.prireria.food.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class Activity_Map_ViewBinder implements ViewBinder<Activity_Map> {
  @Override public Unbinder bind(Finder finder, Activity_Map target, Object source) {
    return new Activity_Map_ViewBinding<>(target, finder, source);
  }
}
