/*
 * Creates the binding object that wires Activity_set_address to its views.
 */
package com.prireria.food.activity.info;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class Activity_set_address_ViewBinder implements ViewBinder<Activity_set_address> {
  @Override public Unbinder bind(Finder finder, Activity_set_address target, Object source) {
    return new Activity_set_address_ViewBinding<>(target, finder, source);
  }
}
