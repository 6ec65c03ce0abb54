package com.prireria.food.activity.info;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class Activity_Join_ViewBinder implements ViewBinder<Activity_Join> {
  /**
   * Called by ButterKnife.bind. The returned Unbinder holds the join form's bindings until
   * unbind().
   */
  @Override public Unbinder bind(Finder finder, Activity_Join target, Object source) {
    return new Activity_Join_ViewBinding<>(target, finder, source);
  }
}
