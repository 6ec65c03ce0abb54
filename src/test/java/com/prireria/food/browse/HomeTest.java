package com.prireria.food.browse;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.prireria.food.R;
import com.prireria.food.activity.Activity_FoodList;
import com.prireria.food.activity.Activity_Main;
import com.prireria.food.activity.Activity_Search;
import com.prireria.food.activity.Activity_Web;
import com.prireria.food.activity.info.Activity_location;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Home: banners, marquee, menu, category cards and where they lead; pull to refresh; the web page. */
public class HomeTest extends Browsing {

    @Test
    public void homeShowsTheShopAndLeadsOn() throws Exception {
        Activity_Main main = mainScreen();
        assertEquals("示例商店(体育场路店)", text(main.getWindow().getDecorView(), R.id.toolbar_edit_content));

        assertEquals(3 + 2, bannerPages(main.findViewById(R.id.banner))); // the three ads of position 160

        // article marquee (cat 12): six titles, two a row
        ViewGroup marquee = (ViewGroup) main.findViewById(R.id.upview1);
        assertEquals(3, marquee.getChildCount());
        assertEquals("新店开业 全场满39包邮", text(marquee.getChildAt(0), R.id.upview_title_tv1));
        assertEquals("坚果节 每日坚果第二件半价", text(marquee.getChildAt(0), R.id.upview_title_tv2));

        // cards (position 161): at most three goods each
        ViewGroup cards = (ViewGroup) main.findViewById(R.id.home_ly2);
        assertEquals("人气肉脯", text(cards.getChildAt(0), R.id.food_classift_htv_name));
        assertEquals(3, rows(cards.getChildAt(0), R.id.home_food_classify_recyid)); // of four
        assertEquals("坚果炒货", text(cards.getChildAt(1), R.id.food_classift_htv_name));
        Intent more = tap(main, cards.getChildAt(1).findViewById(R.id.food_classift_htv_more));
        assertEquals(Activity_FoodList.class.getName(), more.getComponent().getClassName());
        assertFalse(more.hasExtra("fl_id"));

        // the eight-entry menu opens the goods list on the entry's category
        RecyclerView menu = (RecyclerView) main.findViewById(R.id.home_gridview_id);
        assertEquals(8, menu.getAdapter().getItemCount());
        assertEquals("新鲜水果", text(row(menu, 0), R.id.hmenu_title_item));
        Intent list = tap(main, row(menu, 0));
        assertEquals(Activity_FoodList.class.getName(), list.getComponent().getClassName());
        assertEquals(14, list.getIntExtra("fl_id", -1));

        // location title and search icon
        assertEquals(Activity_location.class.getName(),
                tap(main, main.findViewById(R.id.toolbar_edit_content)).getComponent().getClassName());
        assertEquals(Activity_Search.class.getName(),
                tap(main, main.findViewById(R.id.toolbar_right_search)).getComponent().getClassName());

        // banners (position 160): the first links to a page, shown in Activity_Web; the third has no link
        assertNull(tap(main, bannerPage(main, 0))); // the wrap page before image 1 shows image 3
        Intent web = tap(main, bannerPage(main, 1));
        assertEquals(Activity_Web.class.getName(), web.getComponent().getClassName());
        String url = "http://www.shop-images.example/data/afficheimg/banner1.jpg";
        assertEquals(url, web.getStringExtra("url"));
        Activity_Web page = Robolectric.buildActivity(Activity_Web.class, web).setup().get();
        assertEquals(url, Shadows.shadowOf((WebView) page.findViewById(R.id.web_view)).getLastLoadedUrl());
        click(page, R.id.info_toolbar_ib_left);
        assertTrue(page.isFinishing());
    }

    @Test
    public void pullToRefreshReloadsTheCardsWithoutStackingThem() throws Exception {
        Activity_Main main = mainScreen();
        final ViewGroup cards = (ViewGroup) main.findViewById(R.id.home_ly2);
        View before = cards.getChildAt(0);
        View ptr = main.findViewById(R.id.home_ptr_frame);
        long t = SystemClock.uptimeMillis();
        ptr.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 100, 0));
        for (int y = 120; y <= 900; y += 20) {
            ptr.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 100, y, 0));
        }
        ptr.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 100, 900, 0));
        frames(2000);
        waitFor(() -> cards.getChildCount() == 3 && cards.getChildAt(0) != before);
        frames(500);
        assertEquals(3, cards.getChildCount());
        waitFor(Browsing::settled);
        assertEquals(3, ((ViewGroup) main.findViewById(R.id.upview1)).getChildCount());
    }

    /**
     * Runs the main looper while its clock moves on in 16 ms frames, so that animations which
     * post their next step at once (the pull header's) come to an end.
     */
    static void frames(long millis) throws InterruptedException {
        ShadowLooper looper = Shadows.shadowOf(Looper.getMainLooper());
        for (long t = 0; t < millis; t += 16) {
            ShadowSystemClock.advanceBy(Duration.ofMillis(16));
            for (int i = 0; i < 100 && !looper.isIdle(); i++) {
                looper.runOneTask();
            }
            Thread.sleep(2);
        }
    }

    /** The banner's pager page at the position (page 0 and 4 wrap around the three images 1..3). */
    static View bannerPage(Activity_Main main, int position) {
        ViewPager pager = (ViewPager) ((ViewGroup) main.findViewById(R.id.banner)).getChildAt(0);
        pager.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(240, View.MeasureSpec.EXACTLY));
        pager.layout(0, 0, 480, 240);
        for (int i = 0; i < pager.getChildCount(); i++) {
            if (pager.getChildAt(i).getLeft() == position * 480) {
                return pager.getChildAt(i);
            }
        }
        throw new AssertionError("no banner page " + position);
    }
}
