/*
 * Exercises the cart tab. A logged-out user sees the empty view. After registering and adding
 * goods, the app is launched again so the cart tab lists them, and the checked lines, quantity
 * buttons, address picker and checkout are driven while the shown total and the server's cart are
 * compared. tap clicks a row button and can wait for a reply toast, total reads the footer text,
 * and quantities lists the server cart as name×number. Prices used: 蜂蜜麻花 12.50 and 小馒头 3.99.
 */
package com.prireria.food.shop;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.prireria.food.R;
import com.prireria.food.activity.Activity_Main;
import com.prireria.food.activity.Activity_Settlement;
import com.prireria.food.activity.info.Activity_set_address;
import com.prireria.food.bean.Address_bean;
import com.prireria.food.bean.Settlement_bean;
import com.prireria.food.util.PreferenceHelper;

import org.json.JSONArray;
import org.junit.Test;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Locale;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The cart tab: lines, totals, quantities, the delivery address and checkout. */
public class CartTest extends ShopTest {

    /** Taps a button of a cart line; a quantity change waits for the server's answer. */
    private static void tap(RecyclerView list, int position, int id, String reply) throws Exception {
        // Resetting first makes waitToast wait for this tap's toast and not for one left by an
        // earlier step.
        ShadowToast.reset();
        row(list, position).findViewById(id).performClick();
        ShadowLooper.idleMainLooper();
        if (reply != null) {
            waitToast(reply);
        }
    }

    private static String total(Activity_Main main) {
        return text(main.getWindow().getDecorView(), R.id.shop_all_price);
    }

    private static String quantities() throws Exception {
        JSONArray lines = api("act=search_flow_cart&step=cart").getJSONObject("info").getJSONArray("data_info");
        String q = "";
        for (int i = 0; i < lines.length(); i++) {
            q += lines.getJSONObject(i).getString("goods_name") + "×" + lines.getJSONObject(i).getString("goods_number") + " ";
        }
        // The trim drops the trailing space; an empty cart gives an empty string.
        return q.trim();
    }

    @Test
    public void cartTotalsQuantitiesAddressAndCheckout() throws Exception {
        Activity_Main main = launchApp().get();
        click(main, R.id.tab_rb_3);
        assertEquals(View.VISIBLE, main.findViewById(R.id.View_empty_cart).getVisibility());

        registerUser();
        addToCart("1006", 2); // 蜂蜜麻花 12.50
        addToCart("1079", 3); // 小馒头 3.99
        // Launching again makes the cart tab load the lines that were added while logged in.
        main = launchApp().get(); // the app started again, logged in
        RecyclerView list = cartTab(main);
        assertEquals(2, count(list));
        assertEquals("蜂蜜麻花", text(row(list, 0), R.id.shop_item_title));
        assertEquals("¥12.50", text(row(list, 0), R.id.shop_item_price));
        assertEquals("2", text(row(list, 0), R.id.shop_item_et_num));

        click(main, R.id.shop_all_chekbox);
        // All lines checked: 12.50 × 2 + 3.99 × 3 = 25.00 + 11.97 = 36.97.
        assertEquals("共¥36.97", total(main));
        tap(list, 1, R.id.shop_item_ib_add, "修改成功");
        // 小馒头 goes to 4: 25.00 + 3.99 × 4 = 25.00 + 15.96 = 40.96.
        assertEquals("共¥40.96", total(main));
        tap(list, 0, R.id.shop_item_ib_reduce, "修改成功");
        // 蜂蜜麻花 goes to 1: 12.50 + 15.96 = 28.46.
        assertEquals("共¥28.46", total(main));
        assertEquals("1", text(row(list, 0), R.id.shop_item_et_num));
        assertEquals("蜂蜜麻花×1 小馒头×4", quantities());
        // Reducing a line that is already at 1 deletes it, and the reply toast is 删除成功.
        tap(list, 0, R.id.shop_item_ib_reduce, "删除成功");
        assertEquals(1, count(list));
        assertEquals("共¥15.96", total(main)); // the deleted checked line left the total
        assertEquals("小馒头×4", quantities());

        ShadowToast.reset();
        click(main, R.id.shopCart_go);
        // Checkout with no address chosen is refused with a toast.
        assertEquals("请选择收货地址", ShadowToast.getTextOfLatestToast());

        cartAndAddress();
        Activity_set_address picker = pickAddress(main);
        // The picker is opened with the flag extra set to true.
        assertTrue(picker.getIntent().getBooleanExtra("flag", false));
        assertEquals("上海市南京路1号", text(main.getWindow().getDecorView(), R.id.full_shop_address_text1));
        assertEquals("上海市南京路1号", ((Address_bean.DataInfoBean) PreferenceHelper.getBean(app(), "user", "address")).getAddress());

        click(main, R.id.shopCart_go);
        // The settlement screen is started only after the server answers, so the start is polled
        // for.
        waitFor(() -> Shadows.shadowOf(app()).peekNextStartedActivity() != null);
        Intent settle = Shadows.shadowOf(main).getNextStartedActivity();
        assertEquals(Activity_Settlement.class.getName(), settle.getComponent().getClassName());
        // The settlement receives the checked total, 3.99 × 4 = 15.96, the consignee and the one
        // remaining line.
        assertEquals("15.96", ((Settlement_bean.TotalBean) settle.getSerializableExtra("total")).getGoods_price());
        assertEquals("李四", ((Settlement_bean.ConsigneeBean) settle.getSerializableExtra("consignee")).getConsignee());
        assertEquals(1, ((List<?>) settle.getSerializableExtra("cartgoods")).size());

        offline(true); // the network down: each call tells the user and closes its dialog
        tap(list, 0, R.id.shop_item_ib_add, null);
        waitNetworkError();
        ShadowToast.reset();
        click(main, R.id.shopCart_go);
        waitNetworkError();
    }

    @Test
    public void totalFollowsTheCheckedLinesOnlyAndCheckoutSendsTheCheckedOnes() throws Exception {
        launchApp().get();
        registerUser();
        final Activity_Main main = launchApp().get();
        click(main, R.id.tab_rb_3);
        // Logged in with nothing added yet, the cart tab ends on the empty view.
        waitFor(() -> main.findViewById(R.id.View_empty_cart).getVisibility() == View.VISIBLE); // logged in, empty cart

        addToCart("1006", 2);
        addToCart("1079", 3);
        Activity_Main again = launchApp().get(); // the app started again: the cart now has lines
        RecyclerView list = cartTab(again);
        Locale locale = Locale.getDefault();
        Locale.setDefault(Locale.GERMANY); // a comma as the decimal separator
        tap(list, 0, R.id.shop_item_check_box, null);
        assertEquals("共¥25.00", total(again));
        // The default locale is put back so later totals and tests are formatted normally.
        Locale.setDefault(locale);
        tap(list, 1, R.id.shop_item_check_box, null);
        assertEquals("共¥36.97", total(again));
        tap(list, 1, R.id.shop_item_check_box, null);
        assertEquals("共¥25.00", total(again));

        // 全选, then one line unchecked: the other stays checked and counted
        click(again, R.id.shop_all_chekbox);
        tap(list, 0, R.id.shop_item_check_box, null);
        assertFalse(((android.widget.CheckBox) row(list, 0).findViewById(R.id.shop_item_check_box)).isChecked());
        // Only 小馒头 stays checked: 3.99 × 3 = 11.97.
        assertEquals("共¥11.97", total(again));

        // a quantity change of an unchecked line leaves the total alone
        tap(list, 0, R.id.shop_item_ib_add, "修改成功");
        assertEquals("共¥11.97", total(again));
        // The checked line goes to 4, so the total becomes 3.99 × 4 = 15.96.
        tap(list, 1, R.id.shop_item_ib_add, "修改成功");
        assertEquals("共¥15.96", total(again)); // 3.99 × 4

        // checkout with nothing checked after an earlier checkout sends no lines
        cartAndAddress();
        pickAddress(again);
        click(again, R.id.shopCart_go);
        waitFor(() -> Shadows.shadowOf(app()).peekNextStartedActivity() != null);
        // Clears the first checkout's start, so the final null check sees only the second attempt.
        Shadows.shadowOf(app()).clearNextStartedActivities();
        // Unchecking the last checked line leaves no line checked for the second checkout.
        tap(list, 1, R.id.shop_item_check_box, null);
        click(again, R.id.shopCart_go);
        waitToast("请选择要结算的商品");
        assertNull(Shadows.shadowOf(app()).getNextStartedActivity());
    }
}
