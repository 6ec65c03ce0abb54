/*
 * Covers the orders screen and order details for one registered user who places orders through
 * order(). The newest order comes first, both on screen and in the server's order list. tab taps a
 * status tab, waits for the loading dialog to close and checks the empty view, the row count and
 * the tab's marker. payUnpaid taps a pay button and expects the 支付失败 toast and dialog. The details
 * test opens index 1 of the server list, the older four-goods order, and index 0, the one-goods
 * order.
 */
package com.prireria.food.shop;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.prireria.food.R;
import com.prireria.food.activity.Activity_Main;
import com.prireria.food.activity.Activity_Order;
import com.prireria.food.activity.Activity_Order_details;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The orders screen and an order's details. */
public class OrderTest extends ShopTest {

    /** Taps a status tab and waits for its orders (the loading dialog closes when they are in). */
    private static void tab(Activity_Order orders, int position, int shown) throws Exception {
        row((RecyclerView) orders.findViewById(R.id.my_order_menulist), position).performClick();
        // The tab's load shows a dialog; the orders are in once the latest dialog has closed.
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        RecyclerView list = (RecyclerView) orders.findViewById(R.id.my_order_list);
        // The empty view shows only when no order is expected.
        assertEquals(shown == 0 ? View.VISIBLE : View.GONE, orders.findViewById(R.id.view_empty_order).getVisibility());
        // A hidden list counts as 0 rows, so it passes only when shown is 0.
        assertEquals(shown, list.getVisibility() == View.VISIBLE ? count(list) : 0);
        // The tapped tab shows its marker.
        assertEquals(View.VISIBLE, row((RecyclerView) orders.findViewById(R.id.my_order_menulist), position)
                .findViewById(R.id.item_order_menu_tv2).getVisibility());
    }

    private static void payUnpaid(View button) throws Exception {
        // Reset first so waitToast waits for this payment's toast.
        ShadowToast.reset();
        button.performClick();
        waitToast("支付失败");
        assertEquals("支付失败", Shadows.shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
    }

    @Test
    public void ordersByStatusPayOpenDetailsAndBack() throws Exception {
        launchApp().get();
        registerUser();
        // Two orders: the older has 1006 and 1079, the newer has 1001 alone.
        order("1006", "1079");
        order("1001");
        ActivityController<Activity_Order> screen = Robolectric.buildActivity(Activity_Order.class).setup();
        Activity_Order orders = screen.get();
        RecyclerView list = (RecyclerView) orders.findViewById(R.id.my_order_list);
        View newest = row(list, 0); // opens on 待付款
        assertEquals(2, count(list));
        assertEquals("合计￥12.90元", text(newest, R.id.item_order_code_hj)); // 7.90 + 5.00 shipping
        assertEquals(View.VISIBLE, newest.findViewById(R.id.item_order_gopay).getVisibility());
        assertEquals("原味薯片", text(row((RecyclerView) newest.findViewById(R.id.item_order_recyclerView), 0), R.id.item_orderdetails_title));

        tab(orders, 2, 0); // 待收货
        tab(orders, 4, 0); // 退款/售后
        tab(orders, 0, 2); // 全部
        screen.pause().resume(); // back on the screen: 全部 again, not the tab before
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        assertEquals(View.GONE, orders.findViewById(R.id.view_empty_order).getVisibility());
        screen.pause().resume();
        tab(orders, 0, 2); // two loads at once: both loading dialogs close
        // Every dialog shown so far must be closed, not only the latest one.
        for (Dialog d : ShadowDialog.getShownDialogs()) assertFalse(d.isShowing());
        tab(orders, 1, 2); // 待付款

        payUnpaid(row(list, 0).findViewById(R.id.item_order_gopay));

        // Row 1 is the older order, matching index 1 of the server's newest-first list.
        row(list, 1).performClick();
        Intent details = Shadows.shadowOf(orders).getNextStartedActivity();
        assertEquals(Activity_Order_details.class.getName(), details.getComponent().getClassName());
        assertEquals(api("act=search_order_goods&step=order_list").getJSONObject("info").getJSONArray("orders")
                .getJSONObject(1).getString("order_id"), details.getStringExtra("order_id"));

        // The back button returns to home's account tab, fragment_id 3, and finishes the orders
        // screen.
        click(orders, R.id.info_toolbar_ib_left);
        Intent back = Shadows.shadowOf(orders).getNextStartedActivity();
        assertEquals(Activity_Main.class.getName(), back.getComponent().getClassName());
        assertEquals(3, back.getIntExtra("fragment_id", 0));
        assertTrue(orders.isFinishing());
    }

    @Test
    public void detailsShowTheOrderThreeGoodsThenAllAndPayUnpaid() throws Exception {
        launchApp().get();
        registerUser();
        order("1006", "1079", "1001", "1002");
        order("1003");
        // Index 1 is the older, four-goods order, since the server list is newest first.
        String id = api("act=search_order_goods&step=order_list").getJSONObject("info").getJSONArray("orders")
                .getJSONObject(1).getString("order_id");
        Activity_Order_details d = Robolectric.buildActivity(Activity_Order_details.class,
                new Intent(app(), Activity_Order_details.class).putExtra("order_id", id)).setup().get();
        RecyclerView goods = (RecyclerView) d.findViewById(R.id.order_details_recyclerView);
        row(goods, 0);
        View screen = d.getWindow().getDecorView();
        assertTrue(text(screen, R.id.order_details_tv_num1).matches("订单号：\\d{16}"));
        assertEquals("￥32.29", text(screen, R.id.settlement_goods_price)); // 12.50 + 3.99 + 7.90 + 7.90
        assertEquals("￥5.00", text(screen, R.id.settlement_shipping_fee));
        // 32.29 in goods + 5.00 shipping = 37.29 to pay.
        assertEquals("应付￥37.29", text(screen, R.id.order_details_tv_price));
        assertEquals("收货人：\n李四 13800002222\n上海市南京路1号", text(screen, R.id.order_details_name));
        assertTrue(text(screen, R.id.order_details_time).matches("下单时间：\\s+\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d"));
        assertEquals("备注信息： 尽快送达", text(screen, R.id.order_details_postscript));
        assertTrue(text(screen, R.id.order_details_shop).startsWith("配送店铺：\n"));

        // Only three goods show at first; the expand row adds the fourth and then hides itself.
        assertEquals(3, count(goods));
        assertEquals(View.VISIBLE, d.findViewById(R.id.order_details_qiyu).getVisibility());
        click(d, R.id.order_details_qiyu);
        assertEquals(4, count(goods));
        assertEquals("番茄味薯片", text(row(goods, 3), R.id.item_orderdetails_title));
        assertEquals("×1", text(row(goods, 3), R.id.item_orderdetails_num));
        assertEquals(View.GONE, d.findViewById(R.id.order_details_qiyu).getVisibility());

        // The order is unpaid, so its pay button shows.
        assertEquals(View.VISIBLE, d.findViewById(R.id.order_details_btnpay).getVisibility());
        payUnpaid(d.findViewById(R.id.order_details_btnpay));

        // an order of one goods: no expand row
        String small = api("act=search_order_goods&step=order_list").getJSONObject("info").getJSONArray("orders")
                .getJSONObject(0).getString("order_id");
        Activity_Order_details one = Robolectric.buildActivity(Activity_Order_details.class,
                new Intent(app(), Activity_Order_details.class).putExtra("order_id", small)).setup().get();
        row((RecyclerView) one.findViewById(R.id.order_details_recyclerView), 0);
        assertEquals(View.GONE, one.findViewById(R.id.order_details_qiyu).getVisibility());
    }
}
