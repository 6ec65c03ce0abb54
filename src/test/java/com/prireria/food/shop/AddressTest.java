/*
 * Walks one user through the delivery address list. Logged out, the new button only toasts. After
 * registering, an address is added through the form and its city dialog, shown in the list and
 * edited, and the server's list is read back after each save. firstAddress reads index 0 of that
 * list, so the test relies on the user having a single address. The add and edit screens stay open
 * to the end, so the last step can submit both with the network off.
 */
package com.prireria.food.shop;

import android.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RadioGroup;

import com.prireria.food.R;
import com.prireria.food.activity.info.Activity_add_address;
import com.prireria.food.activity.info.Activity_edit_address;
import com.prireria.food.activity.info.Activity_set_address;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

/** Delivery addresses: list, add with the city dialog, edit. (Picking one for the cart: CartTest.) */
public class AddressTest extends ShopTest {

    /**
     * Opens the city dialog from the form's city field and clicks the given list position; in this
     * test position 4 gives 杭州市 and position 1 gives 上海市.
     */
    private static void chooseCity(android.app.Activity form, int position) {
        click(form, R.id.tv_city1);
        AlertDialog cities = ShadowAlertDialog.getLatestAlertDialog();
        Shadows.shadowOf(cities.getListView()).performItemClick(position);
    }

    private static JSONObject firstAddress() throws Exception {
        return api("act=search_address_list").getJSONObject("info").getJSONArray("data_info").getJSONObject(0);
    }

    @Test
    public void addressesListAddAndEdit() throws Exception {
        launchApp().get();
        Activity_set_address loggedOut = start(Activity_set_address.class);
        assertEquals(View.VISIBLE, loggedOut.findViewById(R.id.set_address_ly).getVisibility());
        // Clears earlier starts, so the null check below sees only what the new button started.
        Shadows.shadowOf(app()).clearNextStartedActivities();
        click(loggedOut, R.id.set_address_ibnew);
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
        assertNull(Shadows.shadowOf(app()).getNextStartedActivity());

        registerUser();
        // Built fresh after registering, so the list reads the logged-in state and hides the
        // log-in prompt.
        ActivityController<Activity_set_address> list = Robolectric.buildActivity(Activity_set_address.class).setup();
        assertEquals(View.GONE, list.get().findViewById(R.id.set_address_ly).getVisibility());
        click(list.get(), R.id.set_address_ibnew);
        Activity_add_address add = (Activity_add_address) next(list.get());
        type(add, R.id.et_shouhuoren, "王小明");
        // A consignee alone is not enough; phone, detail address and city are still empty.
        click(add, R.id.info_toolbar_tv_submit);
        assertEquals("请填写完整收货信息", ShadowToast.getTextOfLatestToast());
        type(add, R.id.et_Mobile, "13800001111");
        type(add, R.id.et_xiangxidizhi, "文三路90号");
        click(add, R.id.et_sex_rb2);
        chooseCity(add, 4);
        assertEquals("杭州市", text(add.getWindow().getDecorView(), R.id.tv_city1));
        click(add, R.id.info_toolbar_tv_submit);
        waitToast("添加成功");
        // The sex value 2 comes from the second radio button chosen above; firstAddress is fetched
        // again for each field.
        assertEquals("王小明 13800001111 2 杭州市 文三路90号", firstAddress().getString("consignee") + " " + firstAddress().getString("tel")
                + " " + firstAddress().getString("sex") + " " + firstAddress().getString("address_city") + " " + firstAddress().getString("address"));

        list.pause().resume(); // back on the list
        RecyclerView rows = (RecyclerView) list.get().findViewById(R.id.set_address_RecyView);
        // The title joins consignee and phone with a fixed run of spaces; the address row puts the
        // city before the detail.
        assertEquals("王小明      13800001111", text(row(rows, 0), R.id.set_address_item_title));
        assertEquals("杭州市文三路90号", text(row(rows, 0), R.id.set_address_item_ads));

        row(rows, 0).findViewById(R.id.set_address_item_edit).performClick();
        Activity_edit_address edit = (Activity_edit_address) next(list.get());
        View form = edit.getWindow().getDecorView();
        assertEquals("王小明 13800001111 杭州市 文三路90号", text(form, R.id.et_shouhuoren) + " " + text(form, R.id.et_Mobile)
                + " " + text(form, R.id.tv_city1) + " " + text(form, R.id.et_xiangxidizhi));
        // The edit form restores the sex choice from the saved address.
        assertEquals(R.id.et_sex_rb2, ((RadioGroup) edit.findViewById(R.id.et_sexrg)).getCheckedRadioButtonId());
        type(edit, R.id.et_xiangxidizhi, "南京西路8号");
        chooseCity(edit, 1);
        click(edit, R.id.info_toolbar_tv_submit);
        waitToast("修改成功");
        assertEquals("上海市南京西路8号", firstAddress().getString("address_city") + firstAddress().getString("address"));

        // A phone of a single space counts as empty, so the form refuses it.
        type(edit, R.id.et_Mobile, " ");
        click(edit, R.id.info_toolbar_tv_submit);
        assertEquals("请填写完整收货信息", ShadowToast.getTextOfLatestToast());

        offline(true); // the network down: each form closes its dialog and tells the user
        click(add, R.id.info_toolbar_tv_submit);
        waitNetworkError();
        ShadowToast.reset();
        type(edit, R.id.et_Mobile, "13800001111");
        click(edit, R.id.info_toolbar_tv_submit);
        waitNetworkError();
    }
}
