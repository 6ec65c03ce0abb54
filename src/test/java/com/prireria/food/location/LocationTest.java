/*
 * Drives the location screen end to end under Robolectric. Each test starts from the splash or
 * from home, opens the location screen from home's title and works its delivery and pickup tabs,
 * the map and the shop screens. The private helpers share one flow: locationScreen opens the
 * screen, pickupShops switches to the pickup tab and waits until the shop list has rows, layout
 * makes a RecyclerView build its row views, rows reads those views, and tapShop returns the dialog
 * a row raises. A list must be laid out before getChildAt is used on it, and a row must be tapped
 * before its dialog is read.
 */
package com.prireria.food.location;

import android.app.AlertDialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.baidu.location.LocationClient;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Overlay;
import com.baidu.mapapi.map.Polyline;
import com.prireria.food.AppTest;
import com.prireria.food.R;
import com.prireria.food.activity.Activity_Load;
import com.prireria.food.activity.Activity_Main;
import com.prireria.food.activity.Activity_Map;
import com.prireria.food.activity.info.Activity_add_address;
import com.prireria.food.activity.info.Activity_edit_address;
import com.prireria.food.activity.info.Activity_location;
import com.prireria.food.activity.info.Activity_new_Shop;
import com.prireria.food.activity.info.Activity_shop_Collection;
import com.prireria.food.bean.Address_bean;
import com.prireria.food.bean.Jw_bean;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.List;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Location screen, nearby pickup shops, the map with its walking route, shop collection and the new-shop screen. */
public class LocationTest extends AppTest {

    /** Job 1: home's location title opens the location screen; a pickup shop confirmed there becomes home's location. */
    @Test
    public void pickupShopConfirmedOnTheLocationScreenBecomesHomesLocation() throws Exception {
        // The splash must run first: its skip button starts home, and home is then built from that
        // same started intent, so it receives whatever the splash put in it.
        Activity_Load load = start(Activity_Load.class);
        click(load, R.id.load_skip);
        ActivityController<Activity_Main> main =
                Robolectric.buildActivity(Activity_Main.class, shadowOf(load).getNextStartedActivity()).setup();
        // the splash's fix (default 30.2741, 120.1551) found the nearest 示例商店
        assertEquals("示例商店(体育场路店)", text(main.get().getWindow().getDecorView(), R.id.toolbar_edit_content));
        click(main.get(), R.id.toolbar_edit_content);
        Activity_location loc = (Activity_location) next(main.get());
        assertEquals("示例商店(体育场路店)", text(loc.getWindow().getDecorView(), R.id.location_textview));
        assertEquals(View.VISIBLE, loc.findViewById(R.id.location_ly).getVisibility()); // logged out: asks to log in

        // Waits until the nearby search has filled the adapter; the expected text below has five
        // rows because only the first page is shown.
        RecyclerView shops = pickupShops(loc);
        // 示例超市 within 3000 m, nearest first, first page of 5 (the nearer 书店 has another name,
        // 朝晖店 at 2.2 km is the sixth, 文三路店 at 4.0 km is out of range); under 1000 m in 米
        assertEquals("示例超市(武林店) 235米 杭州市下城区武林路120号\n"
                + "示例超市(保俶路店) 814米 杭州市西湖区保俶路66号\n"
                + "示例超市(庆春路店) 1.0公里 杭州市上城区庆春路75号\n"
                + "示例超市(曙光路店) 1.6公里 杭州市西湖区曙光路128号\n"
                + "示例超市(平海路店) 1.6公里 杭州市上城区平海路30号\n", rows(shops));

        // Row 0 is the nearest shop; tapping it only asks for confirmation and stores nothing yet.
        AlertDialog dialog = tapShop(shops, 0);
        assertEquals("是否切换到示例超市(武林店)", shadowOf(dialog).getMessage());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Idling the main looper lets the work posted by the confirm click run, so isFinishing and
        // the stored location reflect the switch.
        ShadowLooper.idleMainLooper();
        assertTrue(loc.isFinishing());
        Jw_bean stored = location();
        // The stored bean holds the shop's name, address and coordinates, and add_flag is true.
        assertEquals("示例超市(武林店) 杭州市下城区武林路120号 30.2752,120.153 true", stored.getName() + " "
                + stored.getAddress() + " " + stored.getLatitude() + "," + stored.getLongitude() + " " + stored.isAdd_flag());
        // The title only shows the new shop after home is paused and resumed.
        main.pause().resume();
        assertEquals("示例超市(武林店)", text(main.get().getWindow().getDecorView(), R.id.toolbar_edit_content));
    }

    /** Jobs 1 and 2: cancelling a shop opens the map with it as target; the route button draws the walk to it. */
    @Test
    public void cancellingAShopOpensTheMapWhichDrawsTheWalkingRoute() throws Exception {
        Activity_location loc = locationScreen(launchApp().get());
        // Row 1 is the second-nearest shop, 814 m away.
        AlertDialog dialog = tapShop(pickupShops(loc), 1);
        // Cancel keeps the location screen open and stores nothing, but it still opens the map
        // with the cancelled shop as target.
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(loc.isFinishing());
        assertEquals("示例商店(体育场路店)", location().getName()); // nothing stored

        Activity_Map map = (Activity_Map) next(loc);
        View screen = map.getWindow().getDecorView();
        assertEquals("示例超市(保俶路店)", text(screen, R.id.info_toolbar_tv_content));
        assertEquals("示例超市(保俶路店)", text(screen, R.id.map_title));
        assertEquals("杭州市西湖区保俶路66号", text(screen, R.id.map_address));
        BaiduMap baiduMap = ((MapView) map.findViewById(R.id.bmapView)).getMap();
        // the location client's fix is shown and centres the map at zoom 18
        assertEquals(30.2741, baiduMap.getLocationData().latitude, 0);
        assertEquals("latitude: 30.2741, longitude: 120.1551 18.0", baiduMap.getMapStatus().target + " " + baiduMap.getMapStatus().zoom);
        // No overlays exist before the route is asked for.
        assertTrue(baiduMap.getOverlays().isEmpty());

        // The route button adds three overlays in this order: the walking polyline from the fix to
        // the shop, a marker at the fix, and a marker at the shop.
        click(map, R.id.map_route);
        List<Overlay> overlays = baiduMap.getOverlays();
        assertEquals(3, overlays.size());
        assertEquals("[latitude: 30.2741, longitude: 120.1551, latitude: 30.279, longitude: 120.1488]",
                ((Polyline) overlays.get(0)).getPoints().toString());
        assertEquals("latitude: 30.2741, longitude: 120.1551", ((Marker) overlays.get(1)).getPosition().toString());
        assertEquals("latitude: 30.279, longitude: 120.1488", ((Marker) overlays.get(2)).getPosition().toString());
        // zoomed to the route: centred between its ends
        assertEquals(30.27655, baiduMap.getMapStatus().target.latitude, 1e-9);
        assertEquals(120.15195, baiduMap.getMapStatus().target.longitude, 1e-9);
        // Runs the activity's destroy step directly, then reads its mLocClient field to show that
        // destroying the map stops the location client.
        ReflectionHelpers.callInstanceMethod(map, "performDestroy");
        assertFalse(((LocationClient) ReflectionHelpers.getField(map, "mLocClient")).isStarted());
    }

    /** Job 1, delivery tab: the logged-in user's addresses, with the new-address and edit buttons. */
    @Test
    public void deliveryTabListsTheUsersAddressesWithNewAndEdit() throws Exception {
        Activity_Main main = launchApp().get();
        // The user logs in after home is up, so the location screen opened next hides the log-in
        // prompt.
        registerUser();
        Activity_location loc = locationScreen(main);
        assertEquals(View.GONE, loc.findViewById(R.id.location_ly).getVisibility());

        click(loc, R.id.location_address_ibnew);
        Activity_add_address add = (Activity_add_address) next(loc);
        type(add, R.id.et_shouhuoren, "李四");
        type(add, R.id.et_Mobile, "13912345678");
        type(add, R.id.et_xiangxidizhi, "文三路1号");
        // Picks the first city in the dialog and reads its label back, so the address assertion
        // holds whichever city comes first.
        click(add, R.id.tv_city1);
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        String city = text(add.getWindow().getDecorView(), R.id.tv_city1);
        click(add, R.id.info_toolbar_tv_submit);
        waitToast("添加成功");

        // switching back to delivery fetches the list again
        click(loc, R.id.include_rb2_message);
        click(loc, R.id.include_rb1_message);
        final RecyclerView addresses = (RecyclerView) loc.findViewById(R.id.location_ads_recyView);
        // Polls until the refetched list holds exactly the one new address.
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return addresses.getAdapter() != null && addresses.getAdapter().getItemCount() == 1;
            }
        });
        layout(addresses);
        View row = addresses.getChildAt(0);
        // The title joins consignee and phone with a fixed run of spaces.
        assertEquals("李四      13912345678", text(row, R.id.set_address_item_title));
        assertEquals(city + "文三路1号", text(row, R.id.set_address_item_ads));
        assertEquals(View.VISIBLE, loc.findViewById(R.id.location_address_ibnew).getVisibility());
        // The edit button starts the edit screen and passes the row's address bean as the "bean"
        // extra.
        row.findViewById(R.id.set_address_item_edit).performClick();
        Intent edit = shadowOf(loc).getNextStartedActivity();
        assertEquals(Activity_edit_address.class.getName(), edit.getComponent().getClassName());
        assertEquals("文三路1号", ((Address_bean.DataInfoBean) edit.getSerializableExtra("bean")).getAddress());
    }

    /** Job 3: the account menu's shop collection; its new button opens the new-shop screen, whose buttons open the map. */
    @Test
    public void newShopScreenShowsTheAddressAndOpensTheMap() throws Exception {
        // The splash runs first so that home can be started directly, with fragment_id 3 selecting
        // the account menu.
        start(Activity_Load.class);
        Activity_Main main = start(Activity_Main.class, new Intent(app(), Activity_Main.class).putExtra("fragment_id", 3));
        RecyclerView menu = (RecyclerView) main.findViewById(R.id.info_recycleview_listid);
        layout(menu);
        // The second menu row is 店铺收藏; its text view takes the click.
        assertEquals("店铺收藏", text(menu.getChildAt(1), R.id.info_list_item_textview));
        menu.getChildAt(1).findViewById(R.id.info_list_item_textview).performClick();
        Activity_shop_Collection collection = (Activity_shop_Collection) next(main);

        click(collection, R.id.shop_collection_ibnew);
        Activity_new_Shop newShop = (Activity_new_Shop) next(collection);
        assertEquals("店铺收藏", text(newShop.getWindow().getDecorView(), R.id.info_toolbar_tv_content));
        // The address line is already filled when the screen opens, before either button is
        // pressed.
        assertEquals("杭州市下城区体育场路218号", text(newShop.getWindow().getDecorView(), R.id.new_add_shop_tv1));
        // Both buttons open the map with no target, so the map's target row stays hidden.
        for (int button : new int[]{R.id.new_add_shop_ry, R.id.new_add_shop_select}) {
            click(newShop, button);
            Activity_Map map = (Activity_Map) next(newShop);
            assertEquals(View.GONE, map.findViewById(R.id.map_ry).getVisibility()); // no target
        }
    }

    /** Rules of the pickup tab: shops load once per screen; a failed fix finds nothing; the location row opens the bare map. */
    @Test
    public void pickupTabLoadsOnceAndAFailedFixFindsNoShop() throws Exception {
        Activity_Main main = launchApp().get();
        Activity_location loc = locationScreen(main);
        RecyclerView shops = pickupShops(loc);
        // Logged out, the delivery tab shows the log-in prompt and hides the shop list.
        click(loc, R.id.include_rb1_message);
        assertEquals(View.VISIBLE, loc.findViewById(R.id.location_ly).getVisibility());
        assertEquals(View.GONE, shops.getVisibility());
        click(loc, R.id.include_rb2_message);
        ShadowLooper.idleMainLooper();
        // Returning to pickup keeps the five rows already loaded and does not run a second search.
        assertEquals(5, shops.getAdapter().getItemCount()); // not searched again

        // The location row opens the map without a target.
        click(loc, R.id.location_ry);
        Activity_Map map = (Activity_Map) next(loc);
        assertEquals(View.GONE, map.findViewById(R.id.map_ry).getVisibility());

        // The property is set only inside the try, so the next screen's fix fails; finally clears
        // it so later steps get a fix again.
        System.setProperty("baidu.location.fail", "true");
        try {
            // Resetting toasts makes waitToast wait for this screen's 未找到结果 rather than an earlier
            // toast.
            ShadowToast.reset();
            Activity_location failed = locationScreen(main);
            click(failed, R.id.include_rb2_message);
            waitToast("未找到结果");
            // When nothing is found, no adapter is ever set.
            assertNull(((RecyclerView) failed.findViewById(R.id.location_recyView)).getAdapter());
        } finally {
            System.clearProperty("baidu.location.fail");
        }
        // With coarse location denied, the pickup tab asks for the permission with request code
        // 100.
        shadowOf(app()).denyPermissions("android.permission.ACCESS_COARSE_LOCATION");
        Activity_location asks = locationScreen(main);
        click(asks, R.id.include_rb2_message);
        assertEquals(100, shadowOf(asks).getLastRequestedPermission().requestCode);
    }

    /** Home's location title opens the location screen. */
    private static Activity_location locationScreen(Activity_Main main) throws Exception {
        click(main, R.id.toolbar_edit_content);
        return (Activity_location) next(main);
    }

    /** Switches to the pickup tab and waits for the nearby shops. */
    private static RecyclerView pickupShops(Activity_location loc) throws Exception {
        click(loc, R.id.include_rb2_message);
        final RecyclerView shops = (RecyclerView) loc.findViewById(R.id.location_recyView);
        // Polls until an adapter exists and has at least one row; layout then builds the row views
        // that rows and tapShop read.
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return shops.getAdapter() != null && shops.getAdapter().getItemCount() > 0;
            }
        });
        layout(shops);
        return shops;
    }

    /**
     * Writes title, range and address of each laid-out row, one line per row, so a whole page is
     * compared in one assertion; only rows that have views are included.
     */
    private static String rows(RecyclerView shops) {
        StringBuilder s = new StringBuilder();
        for (int i = 0; i < shops.getChildCount(); i++) {
            View row = shops.getChildAt(i);
            s.append(text(row, R.id.shop_collection_item_title)).append(' ').append(text(row, R.id.shop_collection_item_range))
                    .append(' ').append(text(row, R.id.shop_collection_item_ads)).append('\n');
        }
        return s.toString();
    }

    /**
     * Idling the looper lets the row's click show its dialog before the latest AlertDialog is
     * fetched.
     */
    private static AlertDialog tapShop(RecyclerView shops, int position) {
        shops.getChildAt(position).performClick();
        ShadowLooper.idleMainLooper();
        return (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
    }

    /**
     * Measures and lays the list out at a fixed 1080 by 1920, so RecyclerView creates child views
     * for the visible rows; without this pass getChildAt returns null in the test.
     */
    private static void layout(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
    }

}
