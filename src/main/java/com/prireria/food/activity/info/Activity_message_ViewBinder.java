/*
 * Lets ButterKnife bind an Activity_message by returning a new Activity_message_ViewBinding built
 * over the given finder and source.
 */
package com.prireria.food.activity.info;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class Activity_message_ViewBinder implements ViewBinder<Activity_message> {
  @Override public Unbinder bind(Finder finder, Activity_message target, Object source) {
    return new Activity_message_ViewBinding<>(target, finder, source);
  }
}
