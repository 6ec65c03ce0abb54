/*
 * Creates the Activity_FoodList_ViewBinding that attaches Activity_FoodList's views and click
 * handlers.
 */
package com.prireria.food.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class Activity_FoodList_ViewBinder implements ViewBinder<Activity_FoodList> {
  @Override public Unbinder bind(Finder finder, Activity_FoodList target, Object source) {
    return new Activity_FoodList_ViewBinding<>(target, finder, source);
  }
}
