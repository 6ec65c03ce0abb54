/*
 * Connects Activity_Order_details to its layout. The constructor looks up each view by id, stores
 * it in the activity's fields, and attaches debouncing click listeners to the expand control, the
 * back button and the pay button, each forwarding to Onclick. unbind reverses this by clearing
 * those fields and listeners. It can succeed only once, because it nulls target and a second call
 * finds target null and throws.
 */
package com.prireria.food.activity;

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

public class Activity_Order_details_ViewBinding<T extends Activity_Order_details> implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind sets it to null and also reads it as the
   * already-cleared marker.
   */
  protected T target;

  /**
   * The three clickable views are kept here so unbind can detach their listeners even after the
   * activity's fields are nulled.
   */
  private View orderDetailsQiyuView;

  private View infoToolbarIbLeftView;

  private View orderDetailsBtnpayView;

  public Activity_Order_details_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing from the layout or the view has another
    // type; the quoted text names the field in that error.
    target.orderDetailsTvNum1 = finder.findRequiredViewAsType(source, R.id.order_details_tv_num1, "field 'orderDetailsTvNum1'", TextView.class);
    target.orderDetailsTvNum2 = finder.findRequiredViewAsType(source, R.id.order_details_tv_num2, "field 'orderDetailsTvNum2'", TextView.class);
    target.orderDetailsRecyclerView = finder.findRequiredViewAsType(source, R.id.order_details_recyclerView, "field 'orderDetailsRecyclerView'", RecyclerView.class);
    target.settlementGoodsPrice = finder.findRequiredViewAsType(source, R.id.settlement_goods_price, "field 'settlementGoodsPrice'", TextView.class);
    target.settlementShippingFee = finder.findRequiredViewAsType(source, R.id.settlement_shipping_fee, "field 'settlementShippingFee'", TextView.class);
    // Each clickable view is found once as a plain View, cast to its field type, kept in this
    // binding, and then given a listener.
    View view = finder.findRequiredView(source, R.id.order_details_qiyu, "field 'order_details_qiyu' and method 'Onclick'");
    target.order_details_qiyu = finder.castView(view, R.id.order_details_qiyu, "field 'order_details_qiyu'", TextView.class);
    orderDetailsQiyuView = view;
    // ButterKnife's debouncing listener ignores further clicks until the main thread has handled
    // the current one, so a quick double tap calls Onclick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Onclick(p0);
      }
    });
    target.order_details_tv_price = finder.findRequiredViewAsType(source, R.id.order_details_tv_price, "field 'order_details_tv_price'", TextView.class);
    target.order_details_name = finder.findRequiredViewAsType(source, R.id.order_details_name, "field 'order_details_name'", TextView.class);
    target.order_details_time = finder.findRequiredViewAsType(source, R.id.order_details_time, "field 'order_details_time'", TextView.class);
    view = finder.findRequiredView(source, R.id.info_toolbar_ib_left, "field 'infoToolbarIbLeft' and method 'Onclick'");
    target.infoToolbarIbLeft = finder.castView(view, R.id.info_toolbar_ib_left, "field 'infoToolbarIbLeft'", ImageButton.class);
    infoToolbarIbLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Onclick(p0);
      }
    });
    target.infoToolbarTvContent = finder.findRequiredViewAsType(source, R.id.info_toolbar_tv_content, "field 'infoToolbarTvContent'", TextView.class);
    target.infoToolbarTvSubmit = finder.findRequiredViewAsType(source, R.id.info_toolbar_tv_submit, "field 'infoToolbarTvSubmit'", Button.class);
    target.infoHeadLayout = finder.findRequiredViewAsType(source, R.id.info_head_layout, "field 'infoHeadLayout'", LinearLayout.class);
    target.order_details_postscript = finder.findRequiredViewAsType(source, R.id.order_details_postscript, "field 'order_details_postscript'", TextView.class);
    target.order_details_shop = finder.findRequiredViewAsType(source, R.id.order_details_shop, "field 'order_details_shop'", TextView.class);
    view = finder.findRequiredView(source, R.id.order_details_btnpay, "field 'order_details_btnpay' and method 'Onclick'");
    target.order_details_btnpay = finder.castView(view, R.id.order_details_btnpay, "field 'order_details_btnpay'", Button.class);
    orderDetailsBtnpayView = view;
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
    // A second unbind lands here, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fields stops the activity from holding on to the views after unbinding.
    target.orderDetailsTvNum1 = null;
    target.orderDetailsTvNum2 = null;
    target.orderDetailsRecyclerView = null;
    target.settlementGoodsPrice = null;
    target.settlementShippingFee = null;
    target.order_details_qiyu = null;
    target.order_details_tv_price = null;
    target.order_details_name = null;
    target.order_details_time = null;
    target.infoToolbarIbLeft = null;
    target.infoToolbarTvContent = null;
    target.infoToolbarTvSubmit = null;
    target.infoHeadLayout = null;
    target.order_details_postscript = null;
    target.order_details_shop = null;
    target.order_details_btnpay = null;

    // Listeners are removed so the views can no longer call into the activity; the references are
    // then dropped.
    orderDetailsQiyuView.setOnClickListener(null);
    orderDetailsQiyuView = null;
    infoToolbarIbLeftView.setOnClickListener(null);
    infoToolbarIbLeftView = null;
    orderDetailsBtnpayView.setOnClickListener(null);
    orderDetailsBtnpayView = null;

    this.target = null;
  }
}
