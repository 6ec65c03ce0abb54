/*
 * Taps the main screen's four tab buttons in the order 2, 3, 4, 1, and after each tap checks that
 * the button is checked and that exactly one fragment in the container is not hidden. shown() is
 * also used by the details test to check which tab is on screen.
 */
package com.prireria.food.browse;

import android.app.Fragment;
import android.widget.RadioButton;

import com.prireria.food.R;
import com.prireria.food.activity.Activity_Main;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Main tabs: each of the four tabs shows its own fragment and hides the others. */
public class MainTabsTest extends Browsing {

    @Test
    public void tabsSwitchFragments() throws Exception {
        Activity_Main main = mainScreen();
        assertEquals("Fragment_home", shown(main));
        String[] fragments = {"Fragment_Category", "Fragment_ShopCart", "Fragment_Info", "Fragment_home"};
        // The order ends on tab 1, so the home fragment must show again after being hidden.
        int[] tabs = {R.id.tab_rb_2, R.id.tab_rb_3, R.id.tab_rb_4, R.id.tab_rb_1};
        for (int i = 0; i < tabs.length; i++) {
            click(main, tabs[i]);
            assertTrue(((RadioButton) main.findViewById(tabs[i])).isChecked());
            assertEquals(fragments[i], shown(main));
        }
    }

    /** The one tab fragment on the screen (not hidden). */
    static String shown(Activity_Main main) {
        // Tab clicks commit show/hide transactions that may still be pending, so they are run
        // before the fragments are inspected.
        main.getFragmentManager().executePendingTransactions();
        String shown = null;
        for (Fragment f : main.getFragmentManager().getFragments()) {
            if (f.getId() == R.id.fragment_container && !f.isHidden()) {
                // A second fragment that is not hidden fails here, which enforces that only one
                // tab shows at a time.
                assertEquals(null, shown);
                shown = f.getClass().getSimpleName();
            }
        }
        // The result is null when every fragment in the container is hidden.
        return shown;
    }
}
