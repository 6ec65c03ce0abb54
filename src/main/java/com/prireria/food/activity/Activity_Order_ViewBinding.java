/*
 * Binds Activity_Order's view fields to the views in its layout and wires up the toolbar back
 * button, then clears them again on unbind. The constructor looks up each required view through
 * the Finder and assigns it to the target. The back button gets a debouncing click listener that
 * calls target.onclick. unbind nulls every bound field and removes that listener, so it can run
 * only once.
 */
package com.prireria.food.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.prireria.food.R;

public class Activity_Order_ViewBinding<T extends Activity_Order> implements Unbinder {
  protected T target;

  /**
   * Kept so that unbind can remove the click listener from the back button.
   */
  private View view2131689730;

  public Activity_Order_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.my_order_menulist = finder.findRequiredViewAsType(source, R.id.my_order_menulist, "field 'my_order_menulist'", RecyclerView.class);
    target.my_order_list = finder.findRequiredViewAsType(source, R.id.my_order_list, "field 'my_order_list'", RecyclerView.class);
    target.info_toolbar_tv_content = finder.findRequiredViewAsType(source, R.id.info_toolbar_tv_content, "field 'info_toolbar_tv_content'", TextView.class);
    // Fetched as a plain View first, so the same object can be cast for the field and also hold
    // the click listener.
    view = finder.findRequiredView(source, R.id.info_toolbar_ib_left, "field 'info_toolbar_ib_left' and method 'onclick'");
    target.info_toolbar_ib_left = finder.castView(view, R.id.info_toolbar_ib_left, "field 'info_toolbar_ib_left'", ImageButton.class);
    view2131689730 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    target.info_head_layout = finder.findRequiredViewAsType(source, R.id.info_head_layout, "field 'info_head_layout'", LinearLayout.class);
    target.view_empty_order = finder.findRequiredView(source, R.id.view_empty_order, "field 'view_empty_order'");
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target is set to null at the end of unbind, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.my_order_menulist = null;
    target.my_order_list = null;
    target.info_toolbar_tv_content = null;
    target.info_toolbar_ib_left = null;
    target.info_head_layout = null;
    target.view_empty_order = null;

    view2131689730.setOnClickListener(null);
    view2131689730 = null;

    this.target = null;
  }
}
