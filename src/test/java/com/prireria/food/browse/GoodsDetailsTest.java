/*
 * Registers a user, opens the details of the first home card's goods, and checks what the server
 * returned for it (shop name, title, price, size, shelf life and an HTML description shown as
 * plain text). The test then works the same screen's buttons in turn. The share button yields a
 * plain-text send intent, the collect button succeeds once and is refused the second time, and the
 * cart button opens the main screen on its cart tab.
 */
package com.prireria.food.browse;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;

import com.prireria.food.R;
import com.prireria.food.activity.Activity_Food_details;
import com.prireria.food.activity.Activity_Main;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Goods details: what the server says of the goods; share, collect and the way to the cart. */
public class GoodsDetailsTest extends Browsing {

    @Test
    public void detailsShowTheGoodsAndShareCollectAndOpenTheCart() throws Exception {
        registerUser();
        Activity_Main main = mainScreen();
        RecyclerView card = (RecyclerView) ((ViewGroup) main.findViewById(R.id.home_ly2)).getChildAt(0)
                .findViewById(R.id.home_food_classify_recyid);
        Intent open = tap(main, inRow(card, 0, R.id.food_mould_text_title));
        // Tapping the title puts the goods id in the intent's "id" extra; 1034 is the first home
        // card goods.
        assertEquals("1034", open.getStringExtra("id"));
        final Activity_Food_details details = Robolectric.buildActivity(Activity_Food_details.class, open).setup().get();
        final View screen = details.getWindow().getDecorView();
        // The wait covers both the details request (title filled) and the image load (drawable
        // set).
        waitFor(() -> !text(screen, R.id.food_details_title).isEmpty()
                && ((ImageView) details.findViewById(R.id.food_details_imgs)).getDrawable() != null);
        assertEquals("老街坊", text(screen, R.id.food_details_name));
        assertEquals("香辣牛肉干", text(screen, R.id.food_details_title));
        assertEquals("¥12.50", text(screen, R.id.food_details_price));
        assertEquals("100g", text(screen, R.id.food_details_gg));
        assertEquals("12个月", text(screen, R.id.food_details_day));
        String desc = text(screen, R.id.food_details_texts);
        // The description must keep its text but lose the <p> tags, so the HTML is rendered rather
        // than shown raw.
        assertTrue(desc, desc.contains("香辣牛肉干 100g，老街坊出品。") && !desc.contains("<p>"));

        Intent share = tap(details, details.findViewById(R.id.food_details_fx));
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("text/plain", share.getType());
        // The shared text opens with the shop's promotional line.
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).startsWith("示例零食店加盟"));

        click(details, R.id.food_details_sc);
        waitToast("收藏成功");
        // The second collect of the same goods is refused by the server with the already-collected
        // message.
        click(details, R.id.food_details_sc);
        waitToast("您已收藏过该商品");

        Intent cart = tap(details, details.findViewById(R.id.food_details_Cart));
        // The cart button's intent opens a fresh main screen whose third tab must be checked and
        // whose visible fragment must be the cart.
        Activity_Main cartTab = Robolectric.buildActivity(Activity_Main.class, cart).setup().get();
        assertTrue(((RadioButton) cartTab.findViewById(R.id.tab_rb_3)).isChecked());
        assertEquals("Fragment_ShopCart", MainTabsTest.shown(cartTab));
    }
}
