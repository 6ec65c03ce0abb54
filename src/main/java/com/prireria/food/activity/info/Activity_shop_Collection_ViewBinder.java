/*
 * Creates the binding object that wires Activity_shop_Collection to its views.
 */
package com.prireria.food.activity.info;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class Activity_shop_Collection_ViewBinder implements ViewBinder<Activity_shop_Collection> {
  @Override public Unbinder bind(Finder finder, Activity_shop_Collection target, Object source) {
    return new Activity_shop_Collection_ViewBinding<>(target, finder, source);
  }
}
