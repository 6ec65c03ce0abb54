/*
 * Binds the settlement screen's views into the fields of an Activity_Settlement and routes clicks
 * on three of them to its Onclick method; unbind reverses both. The constructor looks up every
 * view by resource id through the Finder before it returns, so a layout missing any listed id
 * fails at bind time rather than later. The three clickable views are held in private fields only
 * so unbind can detach their listeners. Binding happens once, in the constructor. unbind may be
 * called once, and a second call throws.
 */
package com.prireria.food.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.prireria.food.R;

public class Activity_Settlement_ViewBinding<T extends Activity_Settlement> implements Unbinder {
  /**
   * Set in the constructor and nulled at the end of unbind; a null value is what marks the
   * bindings as already cleared.
   */
  protected T target;

  /**
   * Held only so unbind can remove the click listener it set; the same holds for the two fields
   * below.
   */
  private View view2131689964;

  private View view2131689771;

  private View view2131689951;

  public Activity_Settlement_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    target.settlement_recyclerView = finder.findRequiredViewAsType(source, R.id.settlement_recyclerView, "field 'settlement_recyclerView'", RecyclerView.class);
    target.include_settlement_num = finder.findRequiredViewAsType(source, R.id.include_settlement_num, "field 'include_settlement_num'", TextView.class);
    target.view_settlement_head = finder.findRequiredView(source, R.id.view_settlement_head, "field 'view_settlement_head'");
    // One lookup serves both the shop_toolbar_ib_left field and its click binding; castView then
    // checks that the view is an ImageButton.
    View view = finder.findRequiredView(source, R.id.shop_toolbar_ib_left, "field 'shop_toolbar_ib_left' and method 'Onclick'");
    target.shop_toolbar_ib_left = finder.castView(view, R.id.shop_toolbar_ib_left, "field 'shop_toolbar_ib_left'", ImageButton.class);
    view2131689964 = view;
    // The debouncing listener drops a rapid repeat click before it reaches target.Onclick, which
    // receives the clicked View.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Onclick(p0);
      }
    });
    target.shop_toolbar_tv_content = finder.findRequiredViewAsType(source, R.id.shop_toolbar_tv_content, "field 'shop_toolbar_tv_content'", TextView.class);
    target.full_shop_address_text1 = finder.findRequiredViewAsType(source, R.id.full_shop_address_text1, "field 'full_shop_address_text1'", TextView.class);
    target.full_shop_address_text2 = finder.findRequiredViewAsType(source, R.id.full_shop_address_text2, "field 'full_shop_address_text2'", TextView.class);
    target.goods_price = finder.findRequiredViewAsType(source, R.id.settlement_goods_price, "field 'goods_price'", TextView.class);
    target.shipping_fee = finder.findRequiredViewAsType(source, R.id.settlement_shipping_fee, "field 'shipping_fee'", TextView.class);
    target.settlement_tv_price = finder.findRequiredViewAsType(source, R.id.settlement_tv_price, "field 'settlement_tv_price'", TextView.class);
    target.include_settlement_hj = finder.findRequiredViewAsType(source, R.id.include_settlement_hj, "field 'include_settlement_hj'", TextView.class);
    target.settlemet_postscript = finder.findRequiredViewAsType(source, R.id.settlemet_postscript, "field 'settlemet_postscript'", EditText.class);
    target.settlement_rb1 = finder.findRequiredViewAsType(source, R.id.settlement_rb1, "field 'settlement_rb1'", RadioButton.class);
    target.settlement_rb2 = finder.findRequiredViewAsType(source, R.id.settlement_rb2, "field 'settlement_rb2'", RadioButton.class);
    target.settlement_rg = finder.findRequiredViewAsType(source, R.id.settlement_rg, "field 'settlement_rg'", RadioGroup.class);
    // settlement_ly_dialog and settlement_btn_go are needed only for clicks, so they get no field
    // on the target and are kept solely in the private view fields.
    view = finder.findRequiredView(source, R.id.settlement_ly_dialog, "method 'Onclick'");
    view2131689771 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Onclick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.settlement_btn_go, "method 'Onclick'");
    view2131689951 = view;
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.settlement_recyclerView = null;
    target.include_settlement_num = null;
    target.view_settlement_head = null;
    target.shop_toolbar_ib_left = null;
    target.shop_toolbar_tv_content = null;
    target.full_shop_address_text1 = null;
    target.full_shop_address_text2 = null;
    target.goods_price = null;
    target.shipping_fee = null;
    target.settlement_tv_price = null;
    target.include_settlement_hj = null;
    target.settlemet_postscript = null;
    target.settlement_rb1 = null;
    target.settlement_rb2 = null;
    target.settlement_rg = null;

    // Clearing the listeners stops these views from holding references back to the target through
    // the anonymous listeners.
    view2131689964.setOnClickListener(null);
    view2131689964 = null;
    view2131689771.setOnClickListener(null);
    view2131689771 = null;
    view2131689951.setOnClickListener(null);
    view2131689951 = null;

    this.target = null;
  }
}
