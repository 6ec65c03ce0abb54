/*
 * Robolectric tests that tap every add-to-cart button the app offers (the home card rows, the
 * category tab, the goods list, the search results and the details screen) and check each outcome.
 * The static helpers open each screen from the main screen and wait until its list has loaded and
 * settled() reports no open loading dialog. When logged in, Browsing.addsOne compares the
 * server-side cart count of the goods before and after the tap. When logged out,
 * Browsing.addRefused checks that the tip shows and that no new dialog was opened. Each screen
 * must be built after mainScreen(), because every helper starts from a tap on the main screen.
 */
package com.prireria.food.browse;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.prireria.food.R;
import com.prireria.food.activity.Activity_FoodList;
import com.prireria.food.activity.Activity_Food_details;
import com.prireria.food.activity.Activity_Main;
import com.prireria.food.activity.Activity_Search;
import com.prireria.food.activity.Activity_SerachList;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;

/** Add to cart from the home cards, both category lists, the search results and the details screen. */
public class AddToCartTest extends Browsing {

    @Test
    public void loggedInHomeCardAddsOneUnit() throws Exception {
        // The user is registered before the main screen loads, so the taps below run as a
        // logged-in user.
        registerUser();
        Activity_Main main = mainScreen();
        View add = inRow(homeCard(main), 0, R.id.food_mould_btn_add); // 香辣牛肉干
        addsOne(add, "香辣牛肉干");
        // cartNumber returns 0 when the goods has no cart line, so a count of 1 after one tap
        // means the line did not exist before it.
        assertEquals(1, cartNumber("香辣牛肉干"));
        // A second tap must grow the existing line from 1 to 2 rather than add a second line or
        // leave the count at 1.
        addsOne(add, "香辣牛肉干");
    }

    @Test
    public void loggedInEveryOtherListAddsOneUnit() throws Exception {
        registerUser();
        Activity_Main main = mainScreen();
        Activity_FoodList foodList = foodList(main);
        Activity_SerachList results = searchResults(main);
        Activity_Food_details details = details(main);
        // The six views are, in order: category tab row 0, goods list row 0, search result row 1,
        // the details add button, home card row 0 and the details collect button. Only the first
        // four are checked online; all six are tapped offline.
        View[] adds = {inRow(categoryTab(main), 0, R.id.right_item_btn_add),
                inRow((RecyclerView) foodList.findViewById(R.id.category_right_menu), 0, R.id.right_item_btn_add),
                inRow((RecyclerView) results.findViewById(R.id.search_list_view), 1, R.id.right_item_btn_add),
                details.findViewById(R.id.food_details_add), inRow(homeCard(main), 0, R.id.food_mould_btn_add),
                details.findViewById(R.id.food_details_sc)};
        // Goods names line up by index with the first four buttons: category tab row 0 holds 原味薯片,
        // goods list row 0 holds 红富士苹果, search row 1 holds 番茄味薯片, and the details screen shows
        // 香辣牛肉干.
        String[] goods = {"原味薯片", "红富士苹果", "番茄味薯片", "香辣牛肉干"};
        for (int i = 0; i < 4; i++) {
            addsOne(adds[i], goods[i]);
        }
        offline(true); // each says so and closes its dialog
        for (View add : adds) {
            // Toasts are cleared before each tap so that the wait matches this button's network
            // error and not the previous one's.
            ShadowToast.reset();
            add.performClick();
            waitNetworkError();
        }
    }

    @Test
    public void loggedOutEveryAddShowsTheTipAndAsksNothing() throws Exception {
        Activity_Main main = mainScreen();
        Activity_FoodList foodList = foodList(main);
        Activity_SerachList results = searchResults(main);
        Activity_Food_details details = details(main);
        // addRefused asserts that the latest dialog is the same object after the tap, so a
        // logged-out add must not open a loading dialog.
        addRefused(inRow(homeCard(main), 0, R.id.food_mould_btn_add));
        addRefused(inRow(categoryTab(main), 0, R.id.right_item_btn_add));
        addRefused(inRow((RecyclerView) foodList.findViewById(R.id.category_right_menu), 0, R.id.right_item_btn_add));
        // Search row 0 is used here, whereas the logged-in test used row 1.
        addRefused(inRow((RecyclerView) results.findViewById(R.id.search_list_view), 0, R.id.right_item_btn_add));
        addRefused(details.findViewById(R.id.food_details_add));
        // collecting while logged out asks the server, which wants a login
        click(details, R.id.food_details_sc);
        // Unlike the add buttons, this tip comes back after a server request.
        waitToast("请先登录");
    }

    /**
     * Takes the first card in the home card container (home_ly2) and returns the goods list inside
     * it.
     */
    static RecyclerView homeCard(Activity_Main main) {
        return (RecyclerView) ((ViewGroup) main.findViewById(R.id.home_ly2)).getChildAt(0)
                .findViewById(R.id.home_food_classify_recyid);
    }

    static RecyclerView categoryTab(Activity_Main main) throws Exception {
        // The goods list is looked up only after the tab click, and its adapter may still be null,
        // hence the wait.
        click(main, R.id.tab_rb_2);
        final RecyclerView goods = (RecyclerView) main.findViewById(R.id.category_right_menu);
        waitFor(() -> goods.getAdapter() != null && settled());
        return goods;
    }

    /** The goods list of the home menu's first entry (新鲜水果). */
    static Activity_FoodList foodList(Activity_Main main) throws Exception {
        // The intent from tapping the first home menu entry builds the goods list, just as the app
        // would start it.
        final Activity_FoodList list = Robolectric.buildActivity(Activity_FoodList.class,
                tap(main, row((RecyclerView) main.findViewById(R.id.home_gridview_id), 0))).setup().get();
        waitFor(() -> ((RecyclerView) list.findViewById(R.id.category_right_menu)).getAdapter() != null && settled());
        return list;
    }

    /** The results of searching 薯片. */
    static Activity_SerachList searchResults(Activity_Main main) throws Exception {
        // The search screen is built from the intent that the toolbar search icon starts.
        final Activity_Search search = Robolectric.buildActivity(Activity_Search.class,
                tap(main, main.findViewById(R.id.toolbar_right_search))).setup().get();
        type(search, R.id.searchEditText, "薯片");
        search.findViewById(R.id.search_button).performClick();
        // The search starts the result screen asynchronously, so the code waits until an activity
        // start is recorded before building it.
        waitFor(() -> Shadows.shadowOf(search).peekNextStartedActivity() != null);
        return (Activity_SerachList) next(search);
    }

    /** The details of the home card's first goods (香辣牛肉干). */
    static Activity_Food_details details(Activity_Main main) throws Exception {
        final Activity_Food_details details = Robolectric.buildActivity(Activity_Food_details.class,
                tap(main, inRow(homeCard(main), 0, R.id.food_mould_text_title))).setup().get();
        // A non-empty title means the details request has filled the screen; settled() means its
        // loading dialog is closed.
        waitFor(() -> !text(details.getWindow().getDecorView(), R.id.food_details_title).isEmpty() && settled());
        return details;
    }
}
