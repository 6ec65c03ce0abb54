/*
 * ButterKnife calls this factory to bind an Activity_SerachList; it returns a new
 * Activity_SerachList_ViewBinding over the given finder and source.
 */
package com.prireria.food.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class Activity_SerachList_ViewBinder implements ViewBinder<Activity_SerachList> {
  @Override public Unbinder bind(final Finder finder, final Activity_SerachList target,
      Object source) {
    return new Activity_SerachList_ViewBinding<>(target, finder, source);
  }
}
