/*
 * Hands ButterKnife an Activity_Editname_ViewBinding for the given screen; its constructor does
 * every lookup, and the returned Unbinder reverses them.
 */
package com.prireria.food.activity.info;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class Activity_Editname_ViewBinder implements ViewBinder<Activity_Editname> {
  @Override public Unbinder bind(Finder finder, Activity_Editname target, Object source) {
    return new Activity_Editname_ViewBinding<>(target, finder, source);
  }
}
