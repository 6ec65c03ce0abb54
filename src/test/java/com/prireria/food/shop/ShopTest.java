package com.prireria.food.shop;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.prireria.food.AppTest;
import com.prireria.food.R;
import com.prireria.food.activity.Activity_Food_details;
import com.prireria.food.activity.Activity_Main;
import com.prireria.food.activity.info.Activity_set_address;
import com.prireria.food.bean.Login_bean;
import com.prireria.food.util.PreferenceHelper;

import org.json.JSONArray;
import org.json.JSONObject;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Scanner;

/** Helpers of the shopping tests: the app started from its launcher, goods and addresses, list rows. */
public abstract class ShopTest extends AppTest {

    /** Taps the add button of the goods' details screen the given number of times. */
    protected static void addToCart(String goodsId, int times) throws Exception {
        Activity details = start(Activity_Food_details.class, new Intent(app(), Activity_Food_details.class).putExtra("id", goodsId));
        for (int i = 0; i < times; i++) {
            ShadowToast.reset();
            click(details, R.id.food_details_add);
            waitToast("添加成功");
        }
    }

    /** Opens the cart tab of the main screen and waits for its lines. */
    protected static RecyclerView cartTab(Activity_Main main) throws Exception {
        click(main, R.id.tab_rb_3);
        RecyclerView list = (RecyclerView) main.findViewById(R.id.shop_recyclerView);
        row(list, 0);
        return list;
    }

    /** Picks the user's first address through the cart's address row, as the user does; gives the picker. */
    protected static Activity_set_address pickAddress(Activity_Main main) throws Exception {
        click(main, R.id.full_shop_address);
        Intent pick = Shadows.shadowOf(main).getNextStartedActivity();
        Activity_set_address set = start(Activity_set_address.class, pick);
        row((RecyclerView) set.findViewById(R.id.set_address_RecyView), 0).performClick();
        ShadowActivity picked = Shadows.shadowOf(set);
        Shadows.shadowOf(main).receiveResult(pick, picked.getResultCode(), picked.getResultIntent());
        return set;
    }

    /** The row view at the position, once the list shows it. */
    protected static View row(final RecyclerView list, final int position) throws Exception {
        waitFor(() -> list.getAdapter() != null && list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    protected static int count(RecyclerView list) {
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    /** The logged-in user's id, as the app saved it. */
    protected static String uid() {
        return ((Login_bean.DataInfoBean) PreferenceHelper.getBean(app(), "user", "info")).getUser_id();
    }

    /** A request straight to the shop server, for state that the job under test does not make; gives the reply. */
    protected static JSONObject api(String query) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL("http://www.shop-api.example/api.php/?" + query + "&user_id=" + uid()).openConnection();
        try (InputStream in = c.getInputStream()) {
            return new JSONObject(new Scanner(in, "UTF-8").useDelimiter("\\A").next());
        }
    }

    /** Adds one unit of each goods to the logged-in user's cart and gives one address, through the server. */
    protected static void cartAndAddress(String... goodsIds) throws Exception {
        for (String id : goodsIds) {
            api("act=search_flow_cart&step=add_to_cart&number=1&goods_id=" + id);
        }
        api("act=search_address_add&consignee=" + enc("李四") + "&tel=13800002222&sex=2&address_city=" + enc("上海市")
                + "&address=" + enc("南京路1号"));
    }

    /** An unpaid order of the whole cart made through the server (the cart and address as cartAndAddress gives them). */
    protected static void order(String... goodsIds) throws Exception {
        cartAndAddress(goodsIds);
        JSONArray ads = api("act=search_address_list").getJSONObject("info").getJSONArray("data_info");
        JSONArray lines = api("act=search_flow_cart&step=cart").getJSONObject("info").getJSONArray("data_info");
        String recIds = "";
        for (int i = 0; i < lines.length(); i++) {
            recIds += "," + lines.getJSONObject(i).getString("rec_id");
        }
        api("act=search_order_goods&step=done&postscript=" + enc("尽快送达") + "&rec_id=" + recIds
                + "&address_id=" + ads.getJSONObject(ads.length() - 1).getString("address_id"));
    }

    private static String enc(String s) throws Exception {
        return URLEncoder.encode(s, "UTF-8");
    }
}
