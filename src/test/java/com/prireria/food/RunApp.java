package com.prireria.food;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.prireria.food.activity.Activity_Load;
import com.prireria.food.activity.Activity_Main;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;

import shopserver.ShopServer;

/**
 * Starts the app as a phone would: the shop server replacement, then the launcher activity
 * (Activity_Load), whose guide is skipped into the main screen. Prints what each screen shows
 * and writes target/run/load.png and target/run/main.png. Not a test: surefire's default
 * includes skip it; run it with `mvn -B test -Dtest=RunApp`.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RunApp {
    @Test
    public void run() throws Exception {
        ShopServer.start();
        Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication())
                .grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION);
        Activity load = Robolectric.buildActivity(Activity_Load.class).setup().get();
        settle(1500);
        show(load, "load");
        load.findViewById(R.id.load_skip).performClick();
        Intent next = Shadows.shadowOf(load).getNextStartedActivity();
        Activity main = Robolectric.buildActivity(Activity_Main.class, next).setup().get();
        settle(3000);
        show(main, "main");
    }

    /** Lets the app's background work (server calls, location) reach the main thread. */
    private static void settle(long millis) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
    }

    private static void show(Activity a, String name) throws Exception {
        View decor = a.getWindow().getDecorView();
        System.out.println("RunApp: screen " + a.getClass().getSimpleName());
        dump(decor, "");
        Bitmap bmp = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bmp));
        File out = new File("target/run/" + name + ".png");
        out.getParentFile().mkdirs();
        try (FileOutputStream fos = new FileOutputStream(out)) {
            bmp.compress(Bitmap.CompressFormat.PNG, 100, fos);
        }
        System.out.println("RunApp: screenshot " + out.getAbsolutePath());
    }

    private static void dump(View v, String indent) {
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            System.out.println("RunApp: " + indent + v.getClass().getSimpleName() + " \"" + ((TextView) v).getText() + "\"");
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) dump(g.getChildAt(i), indent + " ");
        }
    }
}
