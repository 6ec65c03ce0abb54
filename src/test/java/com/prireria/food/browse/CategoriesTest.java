/*
 * Tests the category screens: the main screen's category tab, and the goods list that a home menu
 * entry opens. The left list holds the 16 categories, and the right list shows one category's
 * goods 20 at a time, with the next page loaded when the list is scrolled to its end.
 * firstPageAgain runs the same paging check on both screens. It scrolls to load page 2, then
 * pauses and resumes the screen, which must bring the list back to page 1. Tapping a left row
 * swaps the right list to that category and moves the colour bar onto it.
 */
package com.prireria.food.browse;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.google.gson.Gson;
import com.prireria.food.R;
import com.prireria.food.activity.Activity_FoodList;
import com.prireria.food.activity.Activity_Main;
import com.prireria.food.bean.Food_fl_bean;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.Collections;

import static org.junit.Assert.assertEquals;

/** Categories: the category tab and the goods list opened from the home menu. */
public class CategoriesTest extends Browsing {

    @Test
    public void categoryTabShowsGoodsOfTheChosenCategoryPageByPage() throws Exception {
        ActivityController<Activity_Main> c = launchApp();
        Activity_Main main = c.get();
        click(main, R.id.tab_rb_2);
        final RecyclerView left = (RecyclerView) main.findViewById(R.id.category_left_menu);
        final RecyclerView right = (RecyclerView) main.findViewById(R.id.category_right_menu);
        // Both adapters are set only once the category and goods requests return, so the test
        // waits for them and for the loading dialogs to close.
        waitFor(() -> left.getAdapter() != null && right.getAdapter() != null && settled());
        assertEquals(16, left.getAdapter().getItemCount());
        assertEquals("休闲零食", text(row(left, 0), R.id.left_category_item_title));
        // Category 1 has 25 goods, so the first page shows 20 and the second adds the remaining 5.
        assertEquals(20, right.getAdapter().getItemCount()); // first page of category 1's 25 goods
        assertEquals(Collections.singleton("1"), categoriesOf(right));

        firstPageAgain(c, right);

        // Row 2 is the third category, whose goods all carry cat_id "3" and number 4.
        inRow(left, 2, R.id.left_category_item_title).performClick(); // 坚果炒货
        waitFor(() -> right.getAdapter().getItemCount() == 4 && settled());
        assertEquals(Collections.singleton("3"), categoriesOf(right));
        // Only the chosen row shows its colour bar; the first row's bar turns invisible rather
        // than gone.
        assertEquals(View.VISIBLE, inRow(left, 2, R.id.left_category_item_color).getVisibility());
        assertEquals(View.INVISIBLE, inRow(left, 0, R.id.left_category_item_color).getVisibility());
    }

    @Test
    public void goodsListFromTheHomeMenuLoadsTheCategoryItHighlights() throws Exception {
        Activity_Main main = mainScreen();
        RecyclerView menu = (RecyclerView) main.findViewById(R.id.home_gridview_id);
        assertEquals("新鲜水果", text(row(menu, 0), R.id.hmenu_title_item));
        Activity_FoodList list = Robolectric.buildActivity(Activity_FoodList.class, tap(main, row(menu, 0))).setup().get();
        final RecyclerView left = (RecyclerView) list.findViewById(R.id.category_left_menu);
        final RecyclerView right = (RecyclerView) list.findViewById(R.id.category_right_menu);
        waitFor(() -> left.getAdapter() != null && right.getAdapter() != null && settled());
        // The 新鲜水果 entry passes fl_id 14, so left row 14 is highlighted and the right list holds
        // category "15" goods.
        assertEquals("新鲜水果", text(row(left, 14), R.id.left_category_item_title));
        assertEquals(View.VISIBLE, inRow(left, 14, R.id.left_category_item_color).getVisibility());
        assertEquals(Collections.singleton("15"), categoriesOf(right));
        assertEquals(4, right.getAdapter().getItemCount());
    }

    @Test
    public void goodsListComesBackOnItsFirstPage() throws Exception {
        // Launching the app first sets up the app's first-run state before the goods list is built
        // without an intent.
        launchApp();
        ActivityController<Activity_FoodList> c = Robolectric.buildActivity(Activity_FoodList.class).setup();
        firstPageAgain(c, (RecyclerView) c.get().findViewById(R.id.category_right_menu));
        // With only create(), no request is made; calling loadSuccess directly with an empty
        // category list passes as long as it does not throw.
        Robolectric.buildActivity(Activity_FoodList.class).create().get() // no categories
                .loadSuccess(new Gson().fromJson("{data_info:[]}", Food_fl_bean.class));
    }

    /** Page 2, away and back: page 1 again. */
    static void firstPageAgain(ActivityController<?> c, RecyclerView right) throws Exception {
        waitFor(() -> right.getAdapter() != null && settled());
        // Laying out row 0 gives the list a measured size, so the scroll below actually moves it.
        row(right, 0);
        // The scroll is far larger than any list, so it reaches the end and triggers loading of
        // page 2 (20 + 5 = 25).
        right.scrollBy(0, 100000);
        waitFor(() -> right.getAdapter().getItemCount() == 25 && settled());
        // Pausing and resuming must reload page 1, which drops the count from 25 back to 20.
        c.pause().resume();
        waitFor(Browsing::settled);
        assertEquals(20, right.getAdapter().getItemCount());
    }
}
