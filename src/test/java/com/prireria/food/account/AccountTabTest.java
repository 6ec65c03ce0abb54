/*
 * Drives the account tab and the screens it opens, checking each one through its visible text, the
 * activity it starts and the toasts it shows. Order badges are checked by drawing the button and
 * counting pure red pixels, not by reading view state. The private helpers call the shop API over
 * HTTP to create addresses, cart rows and unpaid orders for the logged-in user, so the tab has
 * real data to show when the test returns to it. Every test starts from accountTab(), and
 * backToMain() must follow any change made outside the main screen so the tab reads the saved user
 * again.
 */
package com.prireria.food.account;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;

import com.prireria.food.R;
import com.prireria.food.activity.Activity_Main;
import com.prireria.food.activity.Activity_Order;
import com.prireria.food.activity.info.Activity_Food_Collection;
import com.prireria.food.activity.info.Activity_Info_Setting;
import com.prireria.food.activity.info.Activity_Join;
import com.prireria.food.activity.info.Activity_about;
import com.prireria.food.activity.info.Activity_feedback;
import com.prireria.food.activity.info.Activity_message;
import com.prireria.food.activity.info.Activity_set_address;
import com.prireria.food.activity.info.Activity_shop_Collection;
import com.prireria.food.util.PreferenceHelper;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Shadows;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.net.URL;
import java.net.URLEncoder;
import java.util.Scanner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The account tab, settings, messages, feedback and the join form. Badges are looked at as drawn. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AccountTabTest extends AccountScreens {
    /**
     * Index i in this array is the flag_id the order screen gets, so 0 to 3 map to the four order
     * tabs in this order.
     */
    private static final int[] ORDER_BUTTONS = {R.id.fragment_info_rb1, R.id.fragment_info_rb2, R.id.fragment_info_rb3, R.id.fragment_info_rb4};

    /** Red badge pixels drawn on the view. */
    private static int badge(Activity a, int id) {
        // The view must already be laid out with a non-zero size, because createBitmap refuses a
        // zero width or height.
        View v = a.findViewById(id);
        Bitmap b = Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.ARGB_8888);
        // Draws only this view and its children, so a badge drawn elsewhere on the screen is not
        // counted.
        v.draw(new Canvas(b));
        int red = 0;
        for (int x = 0; x < b.getWidth(); x++) {
            for (int y = 0; y < b.getHeight(); y++) {
                // Only opaque pure red matches exactly; anti-aliased edge pixels are not counted,
                // so the count is a rough area, not a pixel-perfect outline.
                if (b.getPixel(x, y) == 0xffff0000) red++;
            }
        }
        // For example, a 40x30 button is scanned over 1200 pixels, and 0 means no badge was drawn.
        return red;
    }

    /** Another client of the shop API (the orders come from the cart and order screens, not tested here). */
    private static JSONObject api(String query) throws Exception {
        // The query is appended as given, so any value with spaces or non-ASCII characters must
        // already be URL-encoded by the caller.
        try (Scanner in = new Scanner(new URL("http://www.shop-api.example/api.php/?" + query).openStream(), "UTF-8")) {
            // The \A delimiter makes next() return the whole response as one token; an empty
            // response makes next() throw instead of returning an empty string.
            return new JSONObject(in.useDelimiter("\\A").next());
        }
    }

    /**
     * The city is encoded because it holds spaces and Chinese characters; the other fields are
     * plain ASCII and go unencoded.
     */
    private static void addAddress(String uid) throws Exception {
        api("act=search_address_add&user_id=" + uid + "&consignee=Li&tel=13900000000&address=1&address_city="
                + URLEncoder.encode("浙江省 杭州市", "UTF-8"));
    }

    /**
     * Builds one unpaid order the same way the app does: address, cart row, then submit, each step
     * needing an id from the step before.
     */
    private static void placeUnpaidOrder(String uid, String goodsId) throws Exception {
        addAddress(uid);
        // Takes the first address in the list, so any address the user already has works as well
        // as the one just added.
        String address = api("act=search_address_list&user_id=" + uid).getJSONObject("info").getJSONArray("data_info")
                .getJSONObject(0).getString("address_id");
        // Adds one unit of the given goods to the user's cart.
        api("act=search_flow_cart&step=add_to_cart&number=1&user_id=" + uid + "&goods_id=" + goodsId);
        // Takes the first cart row; the order is submitted for that rec_id alone.
        String rec = api("act=search_flow_cart&step=cart&user_id=" + uid).getJSONObject("info").getJSONArray("data_info")
                .getJSONObject(0).getString("rec_id");
        // Asserts the submit reply's msg so that a failed order stops the test here rather than
        // later as a missing badge.
        assertEquals("提交成功", api("act=search_order_goods&step=done&user_id=" + uid + "&rec_id=" + rec
                + "&address_id=" + address).getString("msg"));
    }

    /**
     * getNextStartedActivity removes the intent it returns, so each call sees the next start; it
     * returns null when nothing was started, which fails here with a NullPointerException.
     */
    private static Class<?> opened(Activity from) throws Exception {
        return Class.forName(Shadows.shadowOf(from).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void accountTabShowsUserBadgesOrdersAndMenu() throws Exception {
        final Activity_Main main = accountTab();
        assertEquals("登录", shown(main, R.id.fragment_info_name));
        // Before login no order badge is drawn; rb3 is not checked at this point.
        assertEquals(0, badge(main, R.id.fragment_info_rb1) + badge(main, R.id.fragment_info_rb2) + badge(main, R.id.fragment_info_rb4));

        final String phone = registerUser();
        // Two unpaid orders are placed with different goods ids so that the first order button
        // shows a badge.
        placeUnpaidOrder(savedUser().getUser_id(), "1001");
        placeUnpaidOrder(savedUser().getUser_id(), "1002");
        backToMain();
        // Polls until the tab has read the new user and fetched the orders, since both arrive
        // asynchronously after resume.
        waitFor(() -> phone.equals(shown(main, R.id.fragment_info_name)) && badge(main, R.id.fragment_info_rb1) > 0);
        // Unpaid orders show a badge on the first button alone.
        assertEquals(0, badge(main, R.id.fragment_info_rb2) + badge(main, R.id.fragment_info_rb3) + badge(main, R.id.fragment_info_rb4));

        for (int tab = 0; tab < 4; tab++) {
            click(main, ORDER_BUTTONS[tab]);
            Intent order = Shadows.shadowOf(main).getNextStartedActivity();
            assertEquals(Activity_Order.class.getName(), order.getComponent().getClassName());
            // The default -1 makes a missing extra fail the comparison instead of passing as 0.
            assertEquals(tab, order.getIntExtra("flag_id", -1));
        }
        Class<?>[] menu = {Activity_Food_Collection.class, Activity_shop_Collection.class, Activity_set_address.class,
                Activity_feedback.class, Activity_Join.class};
        // Menu rows 0 to 4 must open these screens in this order; tapRow scrolls first so rows
        // below the fold are bound.
        for (int i = 0; i < menu.length; i++) {
            tapRow(main, R.id.info_recycleview_listid, i, R.id.info_list_item_textview);
            assertEquals(menu[i], opened(main));
        }
        // With the network off, resuming the tab triggers the orders request again, and that
        // request now fails.
        offline(true); // the orders call fails: its dialog closes and the user is told
        backToMain();
        waitNetworkError();
        // Logged out (in another screen): the login prompt, and the badges are cleared.
        PreferenceHelper.write(app(), "user", "info", "");
        backToMain();
        assertEquals("登录", shown(main, R.id.fragment_info_name));
        // The badge count must drop to zero once the user is gone, not keep the last fetched
        // orders.
        assertEquals(0, badge(main, R.id.fragment_info_rb1));
    }

    @Test
    public void settingsOpenAboutAndLogOut() throws Exception {
        Activity_Main main = accountTab();
        String phone = registerUser();
        backToMain();
        assertEquals(phone, shown(main, R.id.fragment_info_name));
        // the user picks a delivery address for the cart
        addAddress(savedUser().getUser_id());
        // The flag extra opens the address list in pick mode, where tapping a row chooses it and
        // closes the screen.
        final Activity_set_address pick = start(Activity_set_address.class, new Intent(app(), Activity_set_address.class).putExtra("flag", true));
        // Rows appear only after the list request returns, so the test waits for the first child.
        waitFor(() -> ((ViewGroup) pick.findViewById(R.id.set_address_RecyView)).getChildCount() > 0);
        ((ViewGroup) pick.findViewById(R.id.set_address_RecyView)).getChildAt(0).performClick();
        // A pick closes the screen at once.
        assertTrue(pick.isFinishing());
        click(main, R.id.shop_toolbar_ib_left);
        Activity settings = next(main);
        assertTrue(settings instanceof Activity_Info_Setting);
        // Row 0 of the settings list opens the about screen.
        tapRow(settings, R.id.info_setting_RecyView, 0, R.id.info_setting_item_textview);
        Activity about = next(settings);
        assertTrue(about instanceof Activity_about);
        assertEquals("关于我们", shown(about, R.id.info_toolbar_tv_content));

        // Row 1 logs out: it shows a toast, closes settings and clears the saved user.
        tapRow(settings, R.id.info_setting_RecyView, 1, R.id.info_setting_item_textview);
        waitToast("已退出登录");
        assertTrue(settings.isFinishing());
        assertNull(savedUser());
        backToMain();
        assertEquals("登录", shown(main, R.id.fragment_info_name));
        // The address picked above belonged to the first user; the relaunched cart tab must not
        // carry it over to the second.
        registerUser(); // another user logs in: the cart tab shows no address of the first
        Activity_Main again = launchApp().get();
        click(again, R.id.tab_rb_3);
        assertEquals("", shown(again, R.id.full_shop_address_text1));
    }

    @Test
    public void messagesOpenWithTwoTabs() throws Exception {
        Activity_Main main = accountTab();
        // The toolbar's search button leads to the messages screen on this tab.
        click(main, R.id.shop_toolbar_ib_search);
        Activity messages = next(main);
        assertTrue(messages instanceof Activity_message);
        assertEquals(View.VISIBLE, messages.findViewById(R.id.include_rg_message).getVisibility());
        // The two message tabs, system and order messages, are checked by their labels.
        assertEquals("系统消息", shown(messages, R.id.include_rb1_message));
        assertEquals("订单消息", shown(messages, R.id.include_rb2_message));
        click(messages, R.id.info_toolbar_ib_left);
        assertTrue(messages.isFinishing());
    }

    @Test
    public void feedbackCallsTheServiceNumber() throws Exception {
        Activity_Main main = accountTab();
        // Row 3 is feedback, per the menu order checked in the first test.
        tapRow(main, R.id.info_recycleview_listid, 3, R.id.info_list_item_textview);
        Activity feedback = next(main);
        assertTrue(shown(feedback, R.id.feedback_textview).contains("400-123-4567"));
        click(feedback, R.id.feedback_textview);
        Intent call = Shadows.shadowOf(feedback).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        // The dashes shown on screen are stripped from the dialled number.
        assertEquals(Uri.parse("tel:4001234567"), call.getData());

        // Without the permission, a tap must request it instead of calling at once.
        Shadows.shadowOf(app()).denyPermissions(Manifest.permission.CALL_PHONE);
        click(feedback, R.id.feedback_textview); // asks for the permission, then calls
        String[] asked = Shadows.shadowOf(feedback).getLastRequestedPermission().requestedPermissions;
        // Drops any intent queued before the grant, so the call asserted next can come only from
        // the permission callback.
        Shadows.shadowOf(feedback).clearNextStartedActivities();
        Shadows.shadowOf(app()).grantPermissions(Manifest.permission.CALL_PHONE);
        // Request code 1 is passed as given; the shadow does not invoke
        // onRequestPermissionsResult, so the test calls it directly.
        feedback.onRequestPermissionsResult(1, asked, new int[]{PackageManager.PERMISSION_GRANTED});
        assertEquals(Intent.ACTION_CALL, Shadows.shadowOf(feedback).getNextStartedActivity().getAction());
    }

    @Test
    public void joinFormIsSentAndAnswered() throws Exception {
        Activity_Main main = accountTab();
        tapRow(main, R.id.info_recycleview_listid, 4, R.id.info_list_item_textview);
        Activity join = next(main);
        type(join, R.id.join_et_name, "王五");
        type(join, R.id.join_et_tel, "13912345678");
        type(join, R.id.join_et_termin, "三个月内");
        type(join, R.id.join_et_bereich, "杭州西湖区");
        type(join, R.id.join_et_budget, "10万");
        click(join, R.id.join_btn_submit);
        // String.valueOf turns a missing toast into "null" so the wait keeps polling; endsWith
        // allows any text before the success message.
        waitFor(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).endsWith("发布成功，请等待管理员处理..."));
    }

    @Test
    public void joinRefusesMissingFieldsBeforeSending() throws Exception {
        accountTab();
        // The join screen is started directly here; accountTab() only launches the app and opens
        // the tab first.
        Activity join = start(Activity_Join.class);
        type(join, R.id.join_et_tel, "13912345678");
        click(join, R.id.join_btn_submit);
        // The name is checked before the phone, so the missing name is reported first.
        waitToast("请填写姓名");
        type(join, R.id.join_et_name, "王五");
        type(join, R.id.join_et_tel, "");
        click(join, R.id.join_btn_submit);
        waitToast("请输入正确手机号码");
        Dialog sending = ShadowDialog.getLatestDialog();
        // Neither refusal may open a sending dialog owned by the join screen, which shows that no
        // request went out.
        assertFalse(sending != null && sending.getOwnerActivity() == join);
    }
}
