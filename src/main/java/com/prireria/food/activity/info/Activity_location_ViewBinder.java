/*
 * Lets ButterKnife bind an Activity_location by returning a new Activity_location_ViewBinding
 * built over the given finder and source.
 */
package com.prireria.food.activity.info;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class Activity_location_ViewBinder implements ViewBinder<Activity_location> {
  @Override public Unbinder bind(Finder finder, Activity_location target, Object source) {
    return new Activity_location_ViewBinding<>(target, finder, source);
  }
}
