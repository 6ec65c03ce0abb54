/*
 * Finds the four tab buttons and the radio group in source by id and assigns them to the
 * activity's fields; findRequiredViewAsType fails when a view is absent or of another type. unbind
 * nulls those fields and then the target reference, so a second unbind finds target null and
 * throws IllegalStateException.
 */
package com.prireria.food.activity;

import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.prireria.food.R;
import com.prireria.food.view.MyRadioButton;

public class Activity_Main_ViewBinding<T extends Activity_Main> implements Unbinder {
  protected T target;

  public Activity_Main_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.tabRb1 = finder.findRequiredViewAsType(source, R.id.tab_rb_1, "field 'tabRb1'", MyRadioButton.class);
    target.tabRb2 = finder.findRequiredViewAsType(source, R.id.tab_rb_2, "field 'tabRb2'", MyRadioButton.class);
    target.tabRb3 = finder.findRequiredViewAsType(source, R.id.tab_rb_3, "field 'tabRb3'", MyRadioButton.class);
    target.tabRb4 = finder.findRequiredViewAsType(source, R.id.tab_rb_4, "field 'tabRb4'", MyRadioButton.class);
    target.tabRgMenu = finder.findRequiredViewAsType(source, R.id.tab_rg_menu, "field 'tabRgMenu'", RadioGroup.class);
  }

  @Override public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tabRb1 = null;
    target.tabRb2 = null;
    target.tabRb3 = null;
    target.tabRb4 = null;
    target.tabRgMenu = null;

    this.target = null;
  }
}
