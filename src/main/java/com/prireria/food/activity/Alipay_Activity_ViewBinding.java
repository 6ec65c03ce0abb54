/*
 * Binds the paty_text TextView and the paty_btn Button of an Alipay_Activity into its textView and
 * paty_btn fields, and fails at bind time if either is missing. No click listeners are set, so
 * unbind only nulls the two fields and the target, and a second unbind throws.
 */
package com.prireria.food.activity;

import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.prireria.food.R;

public class Alipay_Activity_ViewBinding<T extends Alipay_Activity> implements Unbinder {
  protected T target;

  public Alipay_Activity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.textView = finder.findRequiredViewAsType(source, R.id.paty_text, "field 'textView'", TextView.class);
    target.paty_btn = finder.findRequiredViewAsType(source, R.id.paty_btn, "field 'paty_btn'", Button.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.textView = null;
    target.paty_btn = null;

    this.target = null;
  }
}
