/*
 * Looks up each view of Activity_new_Shop by id through the Finder, stores it in the matching
 * field, and routes clicks on the select button and the address row to Onclick. unbind reverses
 * this: it nulls the fields, removes both listeners and clears target. Because target is cleared,
 * unbind can succeed only once.
 */
package com.prireria.food.activity.info;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.prireria.food.R;

public class Activity_new_Shop_ViewBinding<T extends Activity_new_Shop> implements Unbinder {
  protected T target;

  /**
   * Kept only so that unbind can detach the select button's listener.
   */
  private View view2131689873;

  /**
   * Kept only so that unbind can detach the address row's listener.
   */
  private View view2131689871;

  public Activity_new_Shop_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    target.infoToolbarIbLeft = finder.findRequiredViewAsType(source, R.id.info_toolbar_ib_left, "field 'infoToolbarIbLeft'", ImageButton.class);
    target.infoToolbarTvContent = finder.findRequiredViewAsType(source, R.id.info_toolbar_tv_content, "field 'infoToolbarTvContent'", TextView.class);
    target.infoToolbarIbRight = finder.findRequiredViewAsType(source, R.id.info_toolbar_ib_right, "field 'infoToolbarIbRight'", ImageButton.class);
    View view;
    // findRequiredView fails if the id is absent from the layout, and castView then checks that
    // the view is an ImageButton.
    view = finder.findRequiredView(source, R.id.new_add_shop_select, "field 'newAddShopSelect' and method 'Onclick'");
    target.newAddShopSelect = finder.castView(view, R.id.new_add_shop_select, "field 'newAddShopSelect'", ImageButton.class);
    view2131689873 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed on so that Onclick can switch on its id.
        target.Onclick(p0);
      }
    });
    target.newAddshopRecyView = finder.findRequiredViewAsType(source, R.id.new_addshop_RecyView, "field 'newAddshopRecyView'", RecyclerView.class);
    target.infoHeadLayout = finder.findRequiredViewAsType(source, R.id.info_head_layout, "field 'infoHeadLayout'", LinearLayout.class);
    target.new_add_shop_tv1 = finder.findRequiredViewAsType(source, R.id.new_add_shop_tv1, "field 'new_add_shop_tv1'", TextView.class);
    // The local view variable is reused here; the previous view is already held in its own field.
    view = finder.findRequiredView(source, R.id.new_add_shop_ry, "field 'new_add_shop_ry' and method 'Onclick'");
    target.new_add_shop_ry = finder.castView(view, R.id.new_add_shop_ry, "field 'new_add_shop_ry'", RelativeLayout.class);
    view2131689871 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Onclick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Stops a second unbind, which would otherwise call setOnClickListener on the nulled view
    // references.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.infoToolbarIbLeft = null;
    target.infoToolbarTvContent = null;
    target.infoToolbarIbRight = null;
    target.newAddShopSelect = null;
    target.newAddshopRecyView = null;
    target.infoHeadLayout = null;
    target.new_add_shop_tv1 = null;
    target.new_add_shop_ry = null;

    view2131689873.setOnClickListener(null);
    view2131689873 = null;
    view2131689871.setOnClickListener(null);
    view2131689871 = null;

    // Clearing target last releases the activity and marks this binding as spent.
    this.target = null;
  }
}
