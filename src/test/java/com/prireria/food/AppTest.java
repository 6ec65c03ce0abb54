package com.prireria.food;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.prireria.food.activity.Activity_Load;
import com.prireria.food.activity.Activity_Main;
import com.prireria.food.activity.info.Activity_Register;
import com.prireria.food.bean.Jw_bean;
import com.prireria.food.http.NetHttpApi;
import com.prireria.food.util.PreferenceHelper;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.lang.reflect.Field;
import java.net.UnknownHostException;
import java.util.concurrent.Callable;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import butterknife.internal.DebounceReset;
import okhttp3.Dns;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import shopserver.ShopServer;

/** Base of the app's tests: the shop server replacement runs, and the helpers drive screens as a user would. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    private static int phones = 0;

    @Before
    public void startServer() throws Exception {
        ShopServer.start();
        offline(false);
        DebounceReset.reset();
        Shadows.shadowOf(app()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.CALL_PHONE);
    }

    protected static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** Runs the main looper until the condition holds (server replies arrive from OkHttp's threads). */
    protected static void waitFor(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 8000;
        while (!condition.call()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting");
            ShadowLooper.idleMainLooper();
            Thread.sleep(10);
        }
        ShadowLooper.idleMainLooper();
    }

    /** Takes the app's network down (up again with false): its server calls then fail as they do offline. */
    protected static void offline(boolean down) throws Exception {
        Field retrofit = NetHttpApi.class.getDeclaredField("retrofit");
        retrofit.setAccessible(true);
        OkHttpClient client = (OkHttpClient) ((Retrofit) retrofit.get(NetHttpApi.getInstance())).callFactory();
        Field dns = OkHttpClient.class.getDeclaredField("dns");
        dns.setAccessible(true);
        dns.set(client, down ? (Dns) host -> { throw new UnknownHostException(host); } : Dns.SYSTEM);
        client.connectionPool().evictAll();
    }

    /** Waits for the message that a failed server call shows, and checks that its progress dialog is closed. */
    protected static void waitNetworkError() throws Exception {
        waitToast("网络异常，请稍后再试");
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
    }

    protected static void waitToast(final String text) throws Exception {
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return text.equals(ShadowToast.getTextOfLatestToast());
            }
        });
    }

    protected static void click(Activity a, int id) {
        DebounceReset.reset();
        a.findViewById(id).performClick();
        ShadowLooper.idleMainLooper();
    }

    protected static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    protected static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    protected static <T extends Activity> T start(Class<T> cls, Intent intent) {
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    protected static <T extends Activity> T start(Class<T> cls) {
        return Robolectric.buildActivity(cls).setup().get();
    }

    /** The location the splash stored (prefs location/address). */
    protected static Jw_bean location() {
        return (Jw_bean) PreferenceHelper.getBean(app(), "location", "address");
    }

    /**
     * Starts the app from its launcher, which locates the phone and its nearest shop (the screens
     * read that location), and opens the main screen: on the first run by skipping the guide,
     * later by itself.
     */
    protected static ActivityController<Activity_Main> launchApp() throws Exception {
        ActivityController<Activity_Load> load = Robolectric.buildActivity(Activity_Load.class).setup();
        waitFor(() -> location() != null && location().isAdd_flag());
        if (load.get().findViewById(R.id.load_skip).getVisibility() == View.VISIBLE) {
            click(load.get(), R.id.load_skip);
        }
        final Intent[] main = new Intent[1];
        waitFor(() -> {
            Intent next = Shadows.shadowOf(app()).getNextStartedActivity();
            if (next != null && next.getComponent().getClassName().equals(Activity_Main.class.getName())) {
                main[0] = next;
            }
            return main[0] != null;
        });
        load.pause().stop().destroy();
        Shadows.shadowOf(app()).clearNextStartedActivities();
        return Robolectric.buildActivity(Activity_Main.class, main[0]).setup();
    }

    /** The activity the given one started last, launched as Android would. */
    protected static Activity next(Activity from) throws Exception {
        Intent intent = Shadows.shadowOf(from).getNextStartedActivity();
        @SuppressWarnings("unchecked")
        Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    /** A phone number no earlier test has used. */
    protected static String newPhone() {
        return "139" + String.format("%08d", (System.nanoTime() / 1000 + phones++) % 100000000);
    }

    /**
     * Registers a new user through the register screen, reading the SMS code where the server
     * "sends" it (its console), and returns the phone. The user is then logged in.
     */
    protected static String registerUser() throws Exception {
        String phone = newPhone();
        Activity_Register reg = start(Activity_Register.class);
        type(reg, R.id.login_et_phone, phone);
        final String code = smsCode(reg, phone);
        type(reg, R.id.login_et_num, code);
        click(reg, R.id.login_button);
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return PreferenceHelper.getBean(app(), "user", "info") != null;
            }
        });
        return phone;
    }

    /** Taps the code button of a login-style screen and reads the code the server printed for the phone. */
    protected static String smsCode(Activity a, final String phone) throws Exception {
        PrintStream out = System.out;
        final ByteArrayOutputStream console = new ByteArrayOutputStream();
        System.setOut(new PrintStream(console, true));
        try {
            click(a, R.id.login_btn_yzm);
            final Pattern p = Pattern.compile("\\[sms\\] " + phone + " -> (\\d+)");
            waitFor(new Callable<Boolean>() {
                public Boolean call() {
                    return p.matcher(console.toString()).find();
                }
            });
            // the screen's reply to the code request closes its progress dialog
            waitFor(new Callable<Boolean>() {
                public Boolean call() {
                    return !ShadowDialog.getLatestDialog().isShowing();
                }
            });
            Matcher m = p.matcher(console.toString());
            m.find();
            return m.group(1);
        } finally {
            System.setOut(out);
            System.out.print(console);
        }
    }
}
