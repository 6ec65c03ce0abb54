/*
 * Tests the start screen (Activity_Load). On a first run it shows a three-image guide whose enter
 * button appears only once the pager has scrolled and time has passed, and on a later run (the
 * start flag set) it skips the guide and moves on to the main screen about 2 s later. The same
 * screen locates the phone and stores a Jw_bean that location() reads back: either the nearest
 * shop within 3 km, the raw fix when no shop is near, or a 定位失败 bean when location is off or
 * denied. The fix used by the tests can be moved through the baidu.location system properties,
 * which are cleared afterwards.
 */
package com.prireria.food.browse;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.view.View;

import com.prireria.food.R;
import com.prireria.food.activity.Activity_Load;
import com.prireria.food.activity.Activity_Main;
import com.prireria.food.bean.Jw_bean;
import com.prireria.food.util.PreferenceHelper;
import com.youth.banner.Banner;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLocationManager;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

/** Start: the guide's last page, the later run's 2 s wait, and locating. */
public class StartLocatingTest extends Browsing {

    @Test
    public void guideOffersEnterOnlyOnItsLastPage() throws Exception {
        // No start flag is stored, so this is a first run and the guide shows.
        Activity_Load load = start(Activity_Load.class);
        assertEquals(3 + 2, bannerPages(load.findViewById(R.id.load_banner))); // three guide images
        View enter = load.findViewById(R.id.load_submit);
        assertEquals(View.GONE, enter.getVisibility());
        // Time alone does not reveal the enter button while the pager stays on its first page.
        after(3000);
        assertEquals(View.GONE, enter.getVisibility());
        Object asked = Shadows.shadowOf(load).getLastRequestedPermission();
        ((Banner) load.findViewById(R.id.load_banner)).onPageScrolled(1, .5f, 240); // asked once
        // The same permission request object proves that scrolling did not ask for the permission
        // again.
        assertSame(asked, Shadows.shadowOf(load).getLastRequestedPermission());
        after(3000);
        // After the page scroll plus another 3 s, the enter button shows.
        assertEquals(View.VISIBLE, enter.getVisibility());
        click(load, R.id.load_submit);
        assertEquals(Activity_Main.class.getName(), Shadows.shadowOf(load).getNextStartedActivity().getComponent().getClassName());
        // Entering starts the main screen and finishes the start screen, so Back does not return
        // to the guide.
        assertTrue(load.isFinishing());
    }

    @Test
    public void laterRunGoesOnByItselfAfterTwoSeconds() throws Exception {
        PreferenceHelper.write(app(), "start", "flag", "1"); // the main screen was shown on an earlier run
        final Activity_Load load = start(Activity_Load.class);
        assertEquals(View.GONE, load.findViewById(R.id.load_banner).getVisibility());
        assertEquals(View.VISIBLE, load.findViewById(R.id.load_img).getVisibility());
        assertNull(Shadows.shadowOf(load).peekNextStartedActivity());
        // Real time is measured because the wait has to pass about 2 s of wall clock; over 1500 ms
        // allows for slack.
        long t0 = System.currentTimeMillis();
        waitFor(() -> Shadows.shadowOf(load).peekNextStartedActivity() != null);
        assertTrue(System.currentTimeMillis() - t0 > 1500);
        Intent next = Shadows.shadowOf(load).getNextStartedActivity();
        assertEquals(Activity_Main.class.getName(), next.getComponent().getClassName());
        assertTrue(load.isFinishing());
        Robolectric.buildActivity(Activity_Load.class).setup().pause().stop().destroy(); // Back within 2 s
        // The destroyed start screen's 2 s delay has passed by now; the started-activity record is
        // app-wide, so a start from it would show up here.
        Thread.sleep(2500);
        assertNull(Shadows.shadowOf(load).peekNextStartedActivity());
    }

    @Test
    public void locatingStoresTheNearestShopTheFixOrTheFailure() throws Exception {
        // GPS on: the fix (杭州 文三路) and the nearest 示例商店 within 3 km.
        start(Activity_Load.class);
        // Locating runs after start, so the stored bean may be missing at first.
        waitFor(() -> location() != null);
        Jw_bean shop = location();
        assertEquals("示例商店(体育场路店)", shop.getName());
        assertEquals("杭州市下城区体育场路218号", shop.getAddress());
        assertEquals(30.2768, shop.getLatitude(), 1e-9);
        // add_flag true marks the stored location as a shop found near the fix.
        assertTrue(shop.isAdd_flag());

        // No shop within 3 km of the fix: the fix itself (district + street), add_flag false.
        System.setProperty("baidu.location.lat", "31.2304");
        System.setProperty("baidu.location.lon", "121.4737");
        try {
            start(Activity_Load.class);
            // Waiting on the new latitude makes sure the bean from the earlier run has been
            // replaced.
            waitFor(() -> location().getLatitude() == 31.2304);
        } finally {
            // Clearing the properties in finally keeps the moved fix from leaking into the later
            // starts and other tests.
            System.clearProperty("baidu.location.lat");
            System.clearProperty("baidu.location.lon");
        }
        assertEquals("西湖区文三路", location().getName());
        assertFalse(location().isAdd_flag());

        // GPS (and network location) off: the 定位失败 bean, which no later fix overwrites.
        ShadowLocationManager lm = Shadows.shadowOf((LocationManager) app().getSystemService(Context.LOCATION_SERVICE));
        // Both providers are turned off so that neither a GPS fix nor a network fix is available.
        lm.setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        lm.setProviderEnabled(LocationManager.NETWORK_PROVIDER, false);
        start(Activity_Load.class);
        assertEquals("请开启您的GSP定位", ShadowToast.getTextOfLatestToast());
        // The failure bean is stored after the toast, so the clock is moved on 1 s before it is
        // read.
        after(1000);
        Jw_bean failed = location();
        assertEquals("定位失败", failed.getName());
        assertEquals("定位失败", failed.getAddress());
        // The failure bean's coordinates stay at 0.
        assertEquals(0, failed.getLongitude(), 0);
        assertFalse(failed.isAdd_flag());
    }

    @Test
    public void deniedLocationStoresTheFailureTheMainScreenShows() throws Exception {
        // Denying the permission makes the start screen ask for it, which records the system
        // permission screens as started activities.
        Shadows.shadowOf(app()).denyPermissions(Manifest.permission.ACCESS_COARSE_LOCATION);
        Activity_Load load = start(Activity_Load.class);
        Shadows.shadowOf(load).clearNextStartedActivities(); // the system's permission screens
        // The denial result is delivered by hand, as the system would after the user refuses.
        load.onRequestPermissionsResult(100, new String[]{Manifest.permission.ACCESS_COARSE_LOCATION},
                new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals("定位失败", location().getName());
        click(load, R.id.load_skip);
        Activity_Main main = (Activity_Main) next(load);
        // The main screen shows the stored failure name as its location title.
        assertEquals("定位失败", text(main.getWindow().getDecorView(), R.id.toolbar_edit_content));
        // The main screen's home requests are left to finish, so no loading dialog is still open
        // when the test ends.
        waitFor(Browsing::settled);
    }
}
