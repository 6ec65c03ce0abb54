/*
 * Tests the order confirmation screen under Robolectric against the shop server. checkout() takes
 * a fresh app from launch through registration, a cart and address made on the server, the cart
 * tab's address pick, select-all and checkout, and returns the intent that checkout started. Each
 * test builds Activity_Settlement from that intent, checks what it shows, submits, and then checks
 * the outcome through waitStarted, toasts, dialogs and direct server queries.
 */
package com.prireria.food.shop;

import android.app.AlertDialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.prireria.food.R;
import com.prireria.food.activity.Activity_Main;
import com.prireria.food.activity.Activity_Order;
import com.prireria.food.activity.Activity_Settlement;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Order confirmation: what checkout hands over, the goods dialog, submit and payment. */
public class SettlementTest extends ShopTest {

    /** Checks out the whole cart from the cart tab with the user's address; gives the confirmation's intent. */
    private static Intent checkout(String... goodsIds) throws Exception {
        launchApp().get();
        registerUser();
        cartAndAddress(goodsIds);
        // The app is launched again once the server holds the cart and address, so this main
        // screen's cart tab starts with them.
        Activity_Main main = launchApp().get();
        cartTab(main);
        pickAddress(main);
        click(main, R.id.shop_all_chekbox);
        click(main, R.id.shopCart_go);
        // The tap does not start the settlement screen at once, so the test polls the
        // application's queue until an intent appears and then pops it.
        waitFor(() -> Shadows.shadowOf(app()).peekNextStartedActivity() != null);
        return Shadows.shadowOf(main).getNextStartedActivity();
    }

    /**
     * Pops the intent, so each call waits for the next activity start rather than seeing one
     * already checked.
     */
    private static Intent waitStarted() throws Exception {
        waitFor(() -> Shadows.shadowOf(app()).peekNextStartedActivity() != null);
        return Shadows.shadowOf(app()).getNextStartedActivity();
    }

    @Test
    public void confirmationShowsTheCheckoutAndSubmitEndsUnpaidInTheOrders() throws Exception {
        Intent checkout = checkout("1006", "1079", "1001", "1002", "1003");
        Activity_Settlement s = Robolectric.buildActivity(Activity_Settlement.class, checkout).setup().get();
        View screen = s.getWindow().getDecorView();
        assertEquals(3, count((RecyclerView) s.findViewById(R.id.settlement_recyclerView)));
        assertEquals("5件  ", text(screen, R.id.include_settlement_num));
        assertEquals("￥40.79", text(screen, R.id.settlement_goods_price)); // 12.50 + 3.99 + 7.90 + 7.90 + 8.50
        // Shipping is free here because 40.79 of goods is not under the 39.00 line; the single
        // item in the other test pays 5.00.
        assertEquals("￥0.00", text(screen, R.id.settlement_shipping_fee));
        assertEquals("应付金额￥40.79", text(screen, R.id.settlement_tv_price));
        assertEquals("李四  13800002222\n\n上海市南京路1号", text(screen, R.id.full_shop_address_text1));

        // The goods dialog lists all five goods, while the screen's list checked above shows three
        // rows.
        click(s, R.id.settlement_ly_dialog);
        AlertDialog goods = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(5, goods.getListView().getAdapter().getCount());
        goods.dismiss();

        type(s, R.id.settlemet_postscript, "放门口");
        // Cleared so that the toast checks below see only what this submit showed.
        ShadowToast.reset();
        click(s, R.id.settlement_btn_go);
        Intent orders = waitStarted();
        assertTrue(ShadowToast.showedToast("提交成功"));
        // The submit's success toast comes first, then the payment's failure becomes the latest
        // toast and dialog, and the order stays unpaid.
        assertEquals("支付失败", ShadowToast.getTextOfLatestToast());
        assertEquals("支付失败", Shadows.shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
        assertEquals(Activity_Order.class.getName(), orders.getComponent().getClassName());
        assertTrue(s.isFinishing());
        // Read straight from the server: the first unpaid order (orderstatus=0) must carry the
        // confirmation's total, all five goods and the typed postscript.
        JSONObject order = api("act=search_order_goods&step=order_list&orderstatus=0").getJSONObject("info")
                .getJSONArray("orders").getJSONObject(0);
        assertEquals("￥40.79元", order.getString("total_fee"));
        assertEquals(5, order.getJSONArray("goods_list").length());
        assertEquals("放门口", api("act=search_order_goods&step=order_detail&order_id=" + order.getString("order_id"))
                .getJSONObject("info").getJSONObject("data_info").getJSONObject("order").getString("postscript"));
    }

    @Test
    public void secondPayMethodGoesStraightToTheOrdersAndASubmittedCartIsRefused() throws Exception {
        Intent checkout = checkout("1006");
        Activity_Settlement s = Robolectric.buildActivity(Activity_Settlement.class, checkout).setup().get();
        assertEquals("￥5.00", text(s.getWindow().getDecorView(), R.id.settlement_shipping_fee)); // under 39.00 of goods
        // The second pay method skips payment, so only the success toast appears before the orders
        // screen starts.
        click(s, R.id.settlement_rb2);
        ShadowToast.reset();
        click(s, R.id.settlement_btn_go);
        assertEquals(Activity_Order.class.getName(), waitStarted().getComponent().getClassName());
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        assertTrue(s.isFinishing());

        // the same confirmation again: its cart lines are an order now
        Activity_Settlement again = Robolectric.buildActivity(Activity_Settlement.class, checkout).setup().get();
        click(again, R.id.settlement_btn_go);
        waitToast("购物车中没有可结算的商品");
        // waitStarted already popped the orders intent, so null here means the refusal started no
        // activity.
        assertNull(Shadows.shadowOf(app()).getNextStartedActivity());
    }
}
