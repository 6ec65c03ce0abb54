/*
 * Creates a Fragment_ShopCart_ViewBinding for the given fragment and view source, returning it as
 * the Unbinder that later clears those bindings.
 */
package com.prireria.food.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

// Generated code from Butter Knife. Do not modify!
public final class Fragment_ShopCart_ViewBinder implements ViewBinder<Fragment_ShopCart> {
  @Override
  public Unbinder bind(Finder finder, Fragment_ShopCart target, Object source) {
    return new Fragment_ShopCart_ViewBinding<>(target, finder, source);
  }
}
