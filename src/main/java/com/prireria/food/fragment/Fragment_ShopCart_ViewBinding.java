/*
 * Connects Fragment_ShopCart to its layout by assigning nine view fields by id and attaching click
 * listeners to four more views. All four listeners forward to the fragment's Onclick, which must
 * tell the views apart by the view it receives. The four clickable views are kept in private
 * fields so that unbind can remove their listeners after clearing the fragment's fields. Calls
 * must go construct, then unbind once; a second unbind throws.
 */
package com.prireria.food.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.prireria.food.R;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

// Generated code from Butter Knife. Do not modify!
public class Fragment_ShopCart_ViewBinding<T extends Fragment_ShopCart> implements Unbinder {
  protected T target;

  /**
   * References to the four views with click listeners, kept only so unbind can detach those
   * listeners; the names are used as they stand.
   */
  private View view2131689755;

  private View view2131689757;

  private View view2131689727;

  private View view2131689767;

  /**
   * target is final because the anonymous listeners below capture it.
   */
  public Fragment_ShopCart_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    // One local reused for each clickable view before it is stored in its own field.
    View view;
    target.shopHeadLayout = finder.findRequiredViewAsType(source, R.id.shop_head_layout, "field 'shopHeadLayout'", LinearLayout.class);
    target.shopRecyclerView = finder.findRequiredViewAsType(source, R.id.shop_recyclerView, "field 'shopRecyclerView'", RecyclerView.class);
    target.shopAllChekbox = finder.findRequiredViewAsType(source, R.id.shop_all_chekbox, "field 'shopAllChekbox'", CheckBox.class);
    target.shopAllPrice = finder.findRequiredViewAsType(source, R.id.shop_all_price, "field 'shopAllPrice'", TextView.class);
    target.shopPtrFrame = finder.findRequiredViewAsType(source, R.id.shop_ptr_frame, "field 'shopPtrFrame'", PtrClassicFrameLayout.class);
    target.View_empty_cart = finder.findRequiredView(source, R.id.View_empty_cart, "field 'View_empty_cart'");
    target.View_full_cart = finder.findRequiredView(source, R.id.View_full_cart, "field 'View_full_cart'");
    target.View_RelativeLayout = finder.findRequiredViewAsType(source, R.id.View_RelativeLayout, "field 'View_RelativeLayout'", RelativeLayout.class);
    target.full_shop_address_text1 = finder.findRequiredViewAsType(source, R.id.full_shop_address_text1, "field 'full_shop_address_text1'", TextView.class);
    // "method 'Onclick'" describes the binding if this required view is missing.
    view = finder.findRequiredView(source, R.id.empty_iv_go, "method 'Onclick'");
    view2131689755 = view;
    // DebouncingOnClickListener ignores a repeat click that arrives before the earlier one has
    // been handled, so a quick double tap calls Onclick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed on so Onclick can switch on its id; all four bindings share
        // this same forward.
        target.Onclick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.empty_ib_go, "method 'Onclick'");
    view2131689757 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Onclick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.shopCart_go, "method 'Onclick'");
    view2131689727 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Onclick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.full_shop_address, "method 'Onclick'");
    view2131689767 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Onclick(p0);
      }
    });
  }

  /**
   * Must run at most once; the null check on target turns a second call into an
   * IllegalStateException.
   */
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.shopHeadLayout = null;
    target.shopRecyclerView = null;
    target.shopAllChekbox = null;
    target.shopAllPrice = null;
    target.shopPtrFrame = null;
    target.View_empty_cart = null;
    target.View_full_cart = null;
    target.View_RelativeLayout = null;
    target.full_shop_address_text1 = null;

    // Removing each listener breaks the path from a view back to target through the anonymous
    // listener, and nulling the field drops the binding's own reference.
    view2131689755.setOnClickListener(null);
    view2131689755 = null;
    view2131689757.setOnClickListener(null);
    view2131689757 = null;
    view2131689727.setOnClickListener(null);
    view2131689727 = null;
    view2131689767.setOnClickListener(null);
    view2131689767 = null;

    // Set last, after every field and listener has been cleared, so it reliably marks the binding
    // as finished.
    this.target = null;
  }
}
