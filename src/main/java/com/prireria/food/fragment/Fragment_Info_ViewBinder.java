package com.prireria.food.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

// Generated code from Butter Knife. Do not modify!
public final class Fragment_Info_ViewBinder implements ViewBinder<Fragment_Info> {
  @Override
  public Unbinder bind(Finder finder, Fragment_Info target, Object source) {
    return new Fragment_Info_ViewBinding<>(target, finder, source);
  }
}
