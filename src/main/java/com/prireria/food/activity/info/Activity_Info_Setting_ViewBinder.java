package com.prireria.food.activity.info;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class Activity_Info_Setting_ViewBinder implements ViewBinder<Activity_Info_Setting> {
  /**
   * Called by ButterKnife.bind. The returned Unbinder holds the settings screen's bindings until
   * unbind().
   */
  @Override public Unbinder bind(Finder finder, Activity_Info_Setting target, Object source) {
    return new Activity_Info_Setting_ViewBinding<>(target, finder, source);
  }
}
