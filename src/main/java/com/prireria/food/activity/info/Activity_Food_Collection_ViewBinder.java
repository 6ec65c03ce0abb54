/*
 * Hands ButterKnife an Activity_Food_Collection_ViewBinding for the given screen; that binding
 * does the lookups, and the returned Unbinder clears them.
 */
package com.prireria.food.activity.info;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class Activity_Food_Collection_ViewBinder implements ViewBinder<Activity_Food_Collection> {
  @Override public Unbinder bind(Finder finder, Activity_Food_Collection target, Object source) {
    return new Activity_Food_Collection_ViewBinding<>(target, finder, source);
  }
}
