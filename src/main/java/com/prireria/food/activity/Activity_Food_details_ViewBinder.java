/*
 * Creates the Activity_Food_details_ViewBinding that attaches Activity_Food_details's views and
 * click handlers.
 */
package com.prireria.food.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class Activity_Food_details_ViewBinder implements ViewBinder<Activity_Food_details> {
  @Override public Unbinder bind(Finder finder, Activity_Food_details target, Object source) {
    return new Activity_Food_details_ViewBinding<>(target, finder, source);
  }
}
