package com.prireria.food.account;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;

import com.prireria.food.AppTest;
import com.prireria.food.R;
import com.prireria.food.activity.Activity_Main;
import com.prireria.food.bean.Login_bean;
import com.prireria.food.util.PreferenceHelper;

import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

/** The account screens' tests start where the user does: the launcher, then the main screen's account tab. */
abstract class AccountScreens extends AppTest {
    private ActivityController<Activity_Main> main;

    /** Launches the app (it stores the location), skips the guide and opens the account tab. */
    protected Activity_Main accountTab() throws Exception {
        main = launchApp();
        click(main.get(), R.id.tab_rb_4);
        return main.get();
    }

    /** The user comes back to the main screen from another one (the account tab reads the saved user again). */
    protected void backToMain() {
        main.pause().resume();
        ShadowLooper.idleMainLooper();
    }

    protected static String shown(Activity a, int id) {
        return text(a.getWindow().getDecorView(), id);
    }

    protected static Login_bean.DataInfoBean savedUser() {
        return (Login_bean.DataInfoBean) PreferenceHelper.getBean(app(), "user", "info");
    }

    /** Scrolls the list to the row at {@code position} and taps its view {@code id}. */
    protected static void tapRow(Activity a, int list, int position, int id) {
        RecyclerView rv = (RecyclerView) a.findViewById(list);
        rv.scrollToPosition(position);
        ShadowLooper.idleMainLooper();
        rv.findViewHolderForAdapterPosition(position).itemView.findViewById(id).performClick();
        ShadowLooper.idleMainLooper();
    }
}
