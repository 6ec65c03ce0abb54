/*
 * Connects the set-address activity's annotated fields and click method to the views in its
 * layout, and can undo that. The constructor looks up each required view by id and casts it where
 * a typed field needs one. It wraps the back and new buttons in debounced listeners that call
 * target.onClick, which picks the action by view id. unbind clears the fields and listeners and
 * may run only once.
 */
package com.prireria.food.activity.info;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.prireria.food.R;

public class Activity_set_address_ViewBinding<T extends Activity_set_address> implements Unbinder {
  /**
   * Set to null by unbind; a null target means the bindings were already cleared.
   */
  protected T target;

  /**
   * Views that carry listeners are kept here so unbind can detach them.
   */
  private View infoToolbarIbLeftView;

  private View setAddressIbnewView;

  public Activity_set_address_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // findRequiredView fails when the id is missing from the layout; the description string names
    // the field and method for that error message.
    view = finder.findRequiredView(source, R.id.info_toolbar_ib_left, "field 'infoToolbarIbLeft' and method 'onClick'");
    target.infoToolbarIbLeft = finder.castView(view, R.id.info_toolbar_ib_left, "field 'infoToolbarIbLeft'", ImageButton.class);
    infoToolbarIbLeftView = view;
    // Both clickable views share the same handler and forward the clicked view, so the activity
    // tells them apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.infoToolbarTvContent = finder.findRequiredViewAsType(source, R.id.info_toolbar_tv_content, "field 'infoToolbarTvContent'", TextView.class);
    target.setAddressRecyView = finder.findRequiredViewAsType(source, R.id.set_address_RecyView, "field 'setAddressRecyView'", RecyclerView.class);
    view = finder.findRequiredView(source, R.id.set_address_ibnew, "field 'setAddressIbnew' and method 'onClick'");
    target.setAddressIbnew = finder.castView(view, R.id.set_address_ibnew, "field 'setAddressIbnew'", Button.class);
    setAddressIbnewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The field is typed as a plain View, so no cast is needed.
    target.infoHeadLayout = finder.findRequiredView(source, R.id.set_address_headview, "field 'infoHeadLayout'");
    target.set_address_ly = finder.findRequiredViewAsType(source, R.id.set_address_ly, "field 'set_address_ly'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.infoToolbarIbLeft = null;
    target.infoToolbarTvContent = null;
    target.setAddressRecyView = null;
    target.setAddressIbnew = null;
    target.infoHeadLayout = null;
    target.set_address_ly = null;

    // Detaching the listeners drops the views' references to the target through the anonymous
    // listener classes.
    infoToolbarIbLeftView.setOnClickListener(null);
    infoToolbarIbLeftView = null;
    setAddressIbnewView.setOnClickListener(null);
    setAddressIbnewView = null;

    this.target = null;
  }
}
