/*
 * Hands ButterKnife an Alipay_Activity_ViewBinding for the given target; its constructor does the
 * lookups, and the returned Unbinder clears them.
 */
package com.prireria.food.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class Alipay_Activity_ViewBinder implements ViewBinder<Alipay_Activity> {
  @Override public Unbinder bind(Finder finder, Alipay_Activity target, Object source) {
    return new Alipay_Activity_ViewBinding<>(target, finder, source);
  }
}
