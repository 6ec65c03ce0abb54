/*
 * Creates the binding that wires the category fragment's views and click handling; the returned
 * Unbinder undoes it.
 */
package com.prireria.food.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class Fragment_Category_ViewBinder implements ViewBinder<Fragment_Category> {
  @Override public Unbinder bind(Finder finder, Fragment_Category target, Object source) {
    return new Fragment_Category_ViewBinding<>(target, finder, source);
  }
}
