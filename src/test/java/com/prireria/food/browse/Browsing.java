package com.prireria.food.browse;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.prireria.food.AppTest;
import com.prireria.food.R;
import com.prireria.food.activity.Activity_Main;
import com.prireria.food.bean.Food_list_bean;
import com.prireria.food.bean.Login_bean;
import com.prireria.food.bean.ShopCart_bean;
import com.prireria.food.http.NetHttpApi;
import com.prireria.food.service.ShopCart_Service;
import com.prireria.food.util.PreferenceHelper;

import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.HashSet;
import java.util.Set;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

/** Helpers shared by the browsing tests (not a test itself). */
abstract class Browsing extends AppTest {

    /**
     * Starts the app from its launcher as on a first run, lets it locate the phone, skips the
     * guide and returns the main screen once the home page has loaded its three category cards.
     */
    static Activity_Main mainScreen() throws Exception {
        final Activity_Main main = launchApp().get();
        waitFor(() -> ((ViewGroup) main.findViewById(R.id.home_ly2)).getChildCount() == 3 && settled());
        return main;
    }

    /** Row pos of a list, scrolled onto the screen. */
    static View row(RecyclerView list, int pos) {
        list.scrollToPosition(pos);
        ShadowLooper.idleMainLooper();
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        return list.findViewHolderForAdapterPosition(pos).itemView;
    }

    /** The view with the given id in row pos of a list. */
    static View inRow(RecyclerView list, int pos, int id) {
        return row(list, pos).findViewById(id);
    }

    /** Lets the phone's clock run on (the main looper's delayed work comes due). */
    static void after(long millis) {
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /**
     * No server call of an open screen is running (their loading dialogs are closed). Closed
     * screens are left out: registerUser() may leave the register screen's code dialog open.
     */
    static boolean settled() {
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            Context screen = d.getContext();
            while (!(screen instanceof Activity)) {
                screen = ((ContextWrapper) screen).getBaseContext();
            }
            if (d.isShowing() && !((Activity) screen).isFinishing()) {
                return false;
            }
        }
        return true;
    }

    /** The categories of the goods a list shows. */
    static Set<String> categoriesOf(RecyclerView goods) {
        Set<String> cats = new HashSet<>();
        for (Object g : ((BaseQuickAdapter) goods.getAdapter()).getData()) {
            cats.add(((Food_list_bean.DataInfoBean) g).getCat_id());
        }
        return cats;
    }

    /** The pages of a banner's pager: its images and the two wrap-around pages. */
    static int bannerPages(View banner) {
        return ((ViewPager) ((ViewGroup) banner).getChildAt(0)).getAdapter().getCount();
    }

    static int rows(View root, int listId) {
        return ((RecyclerView) root.findViewById(listId)).getAdapter().getItemCount();
    }

    /** Taps the view and returns the activity it started (null when none). */
    static Intent tap(Activity from, View v) {
        while (Shadows.shadowOf(from).getNextStartedActivity() != null) {
            // forget what was started before (the record is app-wide)
        }
        v.performClick();
        ShadowLooper.idleMainLooper();
        return Shadows.shadowOf(from).getNextStartedActivity();
    }

    /** Taps an add-to-cart button while logged out: the tip shows and no request (no loading dialog) is made. */
    static void addRefused(View add) throws Exception {
        Dialog before = ShadowDialog.getLatestDialog();
        ShadowToast.reset();
        add.performClick();
        waitToast("请先登录");
        assertSame(before, ShadowDialog.getLatestDialog());
    }

    /** Taps an add-to-cart button while logged in: the server's message shows and the goods' line grows by one. */
    static void addsOne(View add, String goodsName) throws Exception {
        int before = cartNumber(goodsName);
        ShadowToast.reset();
        add.performClick();
        waitToast("添加成功");
        assertEquals(before + 1, cartNumber(goodsName));
    }

    /** The number of the goods in the logged-in user's cart on the server, asked through the app's cart service. */
    static int cartNumber(String goodsName) {
        Login_bean.DataInfoBean user = (Login_bean.DataInfoBean) PreferenceHelper.getBean(app(), "user", "info");
        ShopCart_bean cart = NetHttpApi.getInstance().getService(ShopCart_Service.class)
                .Select_ShopCart("search_flow_cart", "1.1", "cart", user.getUser_id(), "", "", "")
                .toBlocking().single().getInfo();
        if (cart.getData_info() != null) {
            for (ShopCart_bean.DataInfoBean line : cart.getData_info()) {
                if (line.getGoods_name().equals(goodsName)) {
                    return Integer.parseInt(line.getGoods_number());
                }
            }
        }
        return 0;
    }
}
