/*
 * Starts the launcher, checks that its guide banner shows, skips it, and checks that the main
 * screen opens with its tab labels and the fragment container visible.
 */
package com.prireria.food.activity;

import android.view.View;

import com.prireria.food.AppTest;
import com.prireria.food.R;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

/** Start: the launcher's guide leads into the main screen with its four tabs. */
public class StartTest extends AppTest {
    @Test
    public void launcherSkipsTheGuideIntoTheMainScreen() throws Exception {
        Activity_Load load = start(Activity_Load.class);
        assertEquals(View.VISIBLE, load.findViewById(R.id.load_banner).getVisibility());
        click(load, R.id.load_skip);
        Activity_Main main = (Activity_Main) next(load);
        View screen = main.getWindow().getDecorView();
        // Only the first and last tab labels are checked; the container holds the selected tab's
        // fragment.
        assertEquals("首页", text(screen, R.id.tab_rb_1));
        assertEquals("我的", text(screen, R.id.tab_rb_4));
        assertEquals(View.VISIBLE, main.findViewById(R.id.fragment_container).getVisibility());
    }
}
