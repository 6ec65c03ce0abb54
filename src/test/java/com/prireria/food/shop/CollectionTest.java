/*
 * Checks goods collections for one registered user. The empty screen comes first, then two goods
 * are collected from their details screens, and the list order, opening a row and deleting a row
 * are checked. After the delete, the server's collection list is read back. The last step deletes
 * with the network off to reach the error path.
 */
package com.prireria.food.shop;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.prireria.food.R;
import com.prireria.food.activity.Activity_Food_details;
import com.prireria.food.activity.info.Activity_Food_Collection;

import org.json.JSONArray;
import org.junit.Test;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;

/** Goods collections: collected from goods details, listed, opened, deleted. */
public class CollectionTest extends ShopTest {

    @Test
    public void collectionsListOpenAndDelete() throws Exception {
        launchApp().get();
        registerUser();
        final Activity_Food_Collection empty = start(Activity_Food_Collection.class);
        // Waits for the empty view; the list itself stays hidden.
        waitFor(() -> empty.findViewById(R.id.View_Collection_food).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, empty.findViewById(R.id.food_collection_RecyView).getVisibility());

        // Each goods is collected from its own details screen; toasts are reset so each wait sees
        // its own 收藏成功.
        for (String id : new String[] {"1006", "1079"}) {
            Activity details = start(Activity_Food_details.class, new Intent(app(), Activity_Food_details.class).putExtra("id", id));
            ShadowToast.reset();
            click(details, R.id.food_details_sc);
            waitToast("收藏成功");
        }

        Activity_Food_Collection c = start(Activity_Food_Collection.class);
        RecyclerView list = (RecyclerView) c.findViewById(R.id.food_collection_RecyView);
        assertEquals("小馒头", text(row(list, 0), R.id.food_collection_item_title)); // newest first
        // Row 1 is 蜂蜜麻花 (1006), which was collected first, so it sits below the newer 小馒头.
        assertEquals("12.50", text(row(list, 1), R.id.food_collection_item_price));

        // Clears earlier starts, so the next read returns the details screen opened by this row.
        Shadows.shadowOf(app()).clearNextStartedActivities();
        row(list, 1).performClick();
        Intent details = Shadows.shadowOf(c).getNextStartedActivity();
        assertEquals(Activity_Food_details.class.getName(), details.getComponent().getClassName());
        assertEquals("1006", details.getStringExtra("id"));

        row(list, 0).findViewById(R.id.food_collection_item_ib_del).performClick();
        waitToast("删除成功");
        assertEquals(1, count(list));
        assertEquals("蜂蜜麻花", text(row(list, 0), R.id.food_collection_item_title));
        // The server list agrees with the screen: only 1006 is left.
        JSONArray left = api("act=search_collection_list&step=collection_list").getJSONObject("info").getJSONArray("data_info");
        assertEquals(1, left.length());
        assertEquals("1006", left.getJSONObject(0).getString("goods_id"));

        offline(true); // the delete fails: its dialog closes and the user is told
        row(list, 0).findViewById(R.id.food_collection_item_ib_del).performClick();
        waitNetworkError();
    }
}
