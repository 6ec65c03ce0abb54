/*
 * Tells ButterKnife how to bind a Fragment_home: each bind call returns a new
 * Fragment_home_ViewBinding for the given target and source.
 */
package com.prireria.food.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class Fragment_home_ViewBinder implements ViewBinder<Fragment_home> {
  @Override public Unbinder bind(Finder finder, Fragment_home target, Object source) {
    return new Fragment_home_ViewBinding<>(target, finder, source);
  }
}
