/*
 * ButterKnife's binder for Activity_feedback: it builds an Activity_feedback_ViewBinding for the
 * target and returns it as the Unbinder.
 */
package com.prireria.food.activity.info;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class Activity_feedback_ViewBinder implements ViewBinder<Activity_feedback> {
  @Override public Unbinder bind(Finder finder, Activity_feedback target, Object source) {
    return new Activity_feedback_ViewBinding<>(target, finder, source);
  }
}
