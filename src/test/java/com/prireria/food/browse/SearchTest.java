/*
 * Opens search from the home toolbar and walks through it. The hot keyword list shows six entries;
 * a blank keyword is refused with a tip and starts nothing; an unmatched keyword gets the no-goods
 * toast; and a keyword with spaces around it finds two goods. The result rows are then tapped to
 * open details by goods id. Last, a stored search history is written straight to preferences and
 * removed by the clear button.
 */
package com.prireria.food.browse;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.prireria.food.R;
import com.prireria.food.activity.Activity_Food_details;
import com.prireria.food.activity.Activity_Main;
import com.prireria.food.activity.Activity_Search;
import com.prireria.food.activity.Activity_SerachList;
import com.prireria.food.util.PreferenceHelper;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Search: keyword to results, blank or unmatched keywords, results to details, clearing the history. */
public class SearchTest extends Browsing {

    @Test
    public void searchFindsGoodsAndWarnsOtherwise() throws Exception {
        Activity_Main main = mainScreen();
        Activity_Search search = Robolectric.buildActivity(Activity_Search.class,
                tap(main, main.findViewById(R.id.toolbar_right_search))).setup().get();
        assertEquals(6, rows(search.getWindow().getDecorView(), R.id.search_hot_RecyView));

        // Spaces alone count as blank: no activity starts, so tap returns null, and the tip is
        // shown right away.
        type(search, R.id.searchEditText, "   ");
        assertNull(tap(search, search.findViewById(R.id.search_button)));
        assertEquals("请输入要查询的商品", ShadowToast.getTextOfLatestToast());

        type(search, R.id.searchEditText, "不存在的零食");
        search.findViewById(R.id.search_button).performClick();
        waitToast("没有商品");

        // The keyword is padded with spaces and still finds the two 薯片 goods.
        type(search, R.id.searchEditText, " 薯片 ");
        search.findViewById(R.id.search_button).performClick();
        waitFor(() -> settled() && Shadows.shadowOf(search).peekNextStartedActivity() != null);
        Activity_SerachList results = (Activity_SerachList) next(search);
        RecyclerView list = (RecyclerView) results.findViewById(R.id.search_list_view);
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("原味薯片", text(row(list, 0), R.id.right_item_text_title));
        assertEquals("7.90", text(row(list, 0), R.id.right_item_text_price));
        // A tap on the whole of row 1 opens details for goods 1002; a tap on row 0's image opens
        // 1001, so both targets lead to details.
        Intent details = tap(results, row(list, 1));
        assertEquals(Activity_Food_details.class.getName(), details.getComponent().getClassName());
        assertEquals("1002", details.getStringExtra("id"));
        assertEquals("1001", tap(results, inRow(list, 0, R.id.right_item_iv_img)).getStringExtra("id"));

        // The history is written directly, so the clear button can be checked without running a
        // search that stores one.
        PreferenceHelper.putStrListValue(search, "search", Collections.singletonList("薯片"));
        assertTrue(app().getSharedPreferences("list", 0).contains("search"));
        click(search, R.id.search_clear);
        // The clear button removes the "search" key from the "list" preferences file.
        assertFalse(app().getSharedPreferences("list", 0).contains("search"));
    }
}
