/*
 * Exercises the profile screen reached by tapping the logged-in user's name on the account tab:
 * nickname, sex, birthday and avatar, which are checked against the saved user after one submit.
 * The avatar flows are driven step by step by hand: the screen asks for a permission, the test
 * answers it, then plays the gallery or camera and the system cropper by feeding results back
 * through receiveResult. submit() then fetches the avatar the server serves for the saved user and
 * decodes it, so the tests compare real pixels of the upload. The profile controller is kept in a
 * field so the @After method can take the screen through its full teardown, even after a failure.
 */
package com.prireria.food.account;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.ImageView;

import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.prireria.food.R;
import com.prireria.food.activity.Activity_Main;
import com.prireria.food.activity.info.Activity_Editname;
import com.prireria.food.activity.info.Activity_Userinfo;
import com.prireria.food.bean.Login_bean;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The profile: nickname, sex, birthday and avatar (album or camera, then the crop), uploaded together. */
public class ProfileTest extends AccountScreens {
    /**
     * Set by openProfile(); stays null when a test fails before the profile opens, which
     * closeProfile allows for.
     */
    private ActivityController<Activity_Userinfo> profile;

    /** Logs a new user in, then opens the profile from the account tab's name. */
    private Activity_Userinfo openProfile() throws Exception {
        // A fresh registered user is needed because the profile screen is reached from the
        // logged-in name.
        Activity_Main main = accountTab();
        registerUser();
        backToMain();
        click(main, R.id.fragment_info_name);
        // setup() runs create, start and resume, so the screen has loaded the saved user before it
        // is returned.
        profile = Robolectric.buildActivity(Activity_Userinfo.class, Shadows.shadowOf(main).getNextStartedActivity()).setup();
        return profile.get();
    }

    @After
    public void closeProfile() {
        // Pausing and stopping before destroy follows the real lifecycle order the screen expects.
        if (profile != null) profile.pause().stop().destroy(); // unregisters it from EventBus
    }

    /**
     * In these tests which is 0 for the album and 1 for the camera.
     */
    private static void chooseAvatarSource(Activity_Userinfo u, int which) {
        click(u, R.id.info_ly1);
        // The source list is the latest alert dialog, which the tap on info_ly1 just opened.
        Shadows.shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(which);
        ShadowLooper.idleMainLooper();
    }

    /** Android's answer to the permission request the screen made. */
    private static void answerPermission(Activity_Userinfo u, int requestCode, String permission, boolean grant) {
        // The asserts make sure the answer goes to the request this step expects, so a request for
        // the wrong permission or with the wrong code fails here.
        ShadowActivity.PermissionsRequest asked = Shadows.shadowOf(u).getLastRequestedPermission();
        assertEquals(requestCode, asked.requestCode);
        assertEquals(permission, asked.requestedPermissions[0]);
        // Discards the permission screen's start so the next getNextStartedActivityForResult
        // returns the gallery, camera or crop intent.
        Shadows.shadowOf(u).getNextStartedActivityForResult(); // the system's permission screen
        // Granting in the shadow app first means the screen's own permission check agrees with the
        // result it receives.
        if (grant) Shadows.shadowOf(app()).grantPermissions(permission);
        u.onRequestPermissionsResult(requestCode, asked.requestedPermissions,
                new int[]{grant ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED});
    }

    /** The system cropper: reads the picture the intent names and returns it 100x100 in "data". */
    private static void crop(Activity_Userinfo u) throws Exception {
        // Must be called after the gallery or camera result, which is what makes the screen start
        // the cropper.
        ShadowActivity.IntentForResult crop = Shadows.shadowOf(u).getNextStartedActivityForResult();
        assertEquals("com.android.camera.action.CROP", crop.intent.getAction());
        assertEquals(Activity_Userinfo.CROP_PHOTO, crop.requestCode);
        Bitmap picture;
        // Reads from the URI the screen asked to crop, so a wrong URI fails here with a missing
        // file or an empty decode.
        try (InputStream in = app().getContentResolver().openInputStream(crop.intent.getData())) {
            picture = BitmapFactory.decodeStream(in);
        }
        // Scaled without keeping the aspect ratio: a 300x200 picture becomes 100x100.
        Bitmap cropped = Bitmap.createScaledBitmap(picture, 100, 100, true);
        Shadows.shadowOf(u).receiveResult(crop.intent, Activity.RESULT_OK, new Intent().putExtra("data", cropped));
    }

    /**
     * A solid colour, so any pixel of the upload can be compared with the colour that went in.
     */
    private static Bitmap picture(int color) {
        Bitmap b = Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888);
        b.eraseColor(color);
        return b;
    }

    /** Submits and returns the avatar the server now serves for the saved user. */
    private static Bitmap submit(Activity_Userinfo u) throws Exception {
        // Clears earlier toasts so the wait cannot match a success shown by a previous step.
        ShadowToast.reset();
        click(u, R.id.info_toolbar_tv_submit);
        waitToast("修改成功");
        // The avatar is fetched from the URL in the saved user, so this checks what the server
        // stored, not what the screen shows.
        try (InputStream in = new URL(savedUser().getAvatar()).openStream()) {
            return BitmapFactory.decodeStream(in);
        }
    }

    /**
     * Month is zero-based as in DatePickerDialog: month 4 appears as 05.
     */
    private static void pickDate(Activity_Userinfo u, int year, int month, int day) {
        click(u, R.id.info_ly4);
        DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // A year of 0 leaves the dialog on the date it opened with.
        if (year > 0) dialog.updateDate(year, month, day);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void profileChangesAreUploadedTogether() throws Exception {
        final Activity_Userinfo u = openProfile();
        String phone = savedUser().getUser_name();
        final ImageView avatar = (ImageView) u.findViewById(R.id.info_user_imgtx);
        // The existing avatar is loaded through Glide, so the wait ends once Glide's drawable is
        // set.
        waitFor(() -> avatar.getDrawable() instanceof GlideDrawable); // the saved avatar, from the image host
        assertEquals(phone, shown(u, R.id.info_user_name));
        // An unset sex and birthday show their placeholder text.
        assertEquals("请选择", shown(u, R.id.info_user_sex));
        assertEquals("请设置", shown(u, R.id.info_user_age));

        String avatarUrl = savedUser().getAvatar();
        click(u, R.id.info_ly2);
        Activity edit = next(u);
        assertTrue(edit instanceof Activity_Editname);
        type(edit, R.id.edit_nc_et, "小明");
        click(edit, R.id.info_toolbar_tv_submit);
        waitToast("修改成功");
        // The rename must not touch the saved avatar URL.
        assertEquals(avatarUrl, savedUser().getAvatar()); // renaming keeps the avatar
        assertEquals("小明", shown(u, R.id.info_user_name));

        click(u, R.id.info_ly3);
        // Item 1 of the sex list is saved as "2", as the assert after submit checks.
        Shadows.shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).clickOnItem(1);
        assertEquals("女", shown(u, R.id.info_user_sex));
        pickDate(u, 1990, 4, 6);
        assertEquals("1990-05-06", shown(u, R.id.info_user_age));

        // Album: storage permission, the gallery returns a picture, then the crop.
        chooseAvatarSource(u, 0);
        // Request code 4 is the album's storage permission.
        answerPermission(u, 4, Manifest.permission.WRITE_EXTERNAL_STORAGE, true);
        ShadowActivity.IntentForResult pick = Shadows.shadowOf(u).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        // Stands in for the gallery's picture; the screen receives only its file URI.
        File photo = new File(app().getCacheDir(), "album.png");
        try (OutputStream out = new FileOutputStream(photo)) {
            picture(0xff3366cc).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Shadows.shadowOf(u).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        crop(u);
        // The shown avatar is now the 100x100 crop, before anything is uploaded.
        assertEquals(100, ((android.graphics.drawable.BitmapDrawable) avatar.getDrawable()).getBitmap().getWidth());

        Bitmap uploaded = submit(u);
        Login_bean.DataInfoBean saved = savedUser();
        // The rename was saved earlier; the profile submit must send it, not the name the screen
        // had at open.
        assertEquals("小明", saved.getUser_name()); // the nickname is not reverted by the submit
        assertEquals("2", saved.getSex());
        assertEquals("1990-05-06", saved.getBirthday());
        assertEquals(100, uploaded.getWidth());
        // The album path is checked for the exact colour, unlike the camera path below.
        assertEquals(0xff3366cc, uploaded.getPixel(50, 50));
    }

    @Test
    public void cameraAvatarAndBirthdayRule() throws Exception {
        Activity_Userinfo u = openProfile();
        // A birthday less than 12 years ago (the dialog opens on today) is refused.
        pickDate(u, 0, 0, 0);
        waitToast("请输入正确的年龄");
        assertEquals("请设置", shown(u, R.id.info_user_age));

        chooseAvatarSource(u, 1);
        // Request code 5 is the camera permission; the first answer is a denial.
        answerPermission(u, 5, Manifest.permission.CAMERA, false);
        waitToast("请允许使用摄像头");
        chooseAvatarSource(u, 1);
        answerPermission(u, 5, Manifest.permission.CAMERA, true);
        ShadowActivity.IntentForResult camera = Shadows.shadowOf(u).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
        // The screen names the file the camera must write, through the EXTRA_OUTPUT URI.
        Uri output = camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        try (OutputStream out = app().getContentResolver().openOutputStream(output)) { // the camera app writes it
            picture(0xffcc3333).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // A camera result carries no data; the picture is the file written to the output URI.
        Shadows.shadowOf(u).receiveResult(camera.intent, Activity.RESULT_OK, null);
        crop(u);
        // The camera picture is kept as this file in the external cache directory.
        assertTrue(new File(app().getExternalCacheDir(), "user_picture.jpg").exists());

        Bitmap uploaded = submit(u);
        assertEquals(100, uploaded.getWidth());
        int p = uploaded.getPixel(50, 50); // the camera picture went through JPEG on the way
        // Red and blue must each be within 7 of 0xcc and 0x33; for example 0xffc93531 passes with
        // differences 3 and 2, and green is not checked. The hex string is the failure message.
        assertTrue(Integer.toHexString(p), Math.abs(((p >> 16) & 0xff) - 0xcc) < 8 && Math.abs((p & 0xff) - 0x33) < 8);
    }

    @Test
    public void untouchedSubmitKeepsAvatarAndSex() throws Exception {
        Activity_Userinfo u = openProfile();
        String avatarUrl = savedUser().getAvatar();
        submit(u);
        // A submit with no new avatar keeps the URL already saved.
        assertEquals(avatarUrl, savedUser().getAvatar());
        // An untouched sex is saved as "0".
        assertEquals("0", savedUser().getSex());
        offline(true); // the network down: each screen closes its dialog and tells the user
        click(u, R.id.info_toolbar_tv_submit);
        // Each of the two requests must close its dialog and report the error on its own.
        waitNetworkError();
        // Clears the first error toast so the second wait needs a new one from the rename screen.
        ShadowToast.reset();
        click(u, R.id.info_ly2);
        Activity edit = next(u);
        type(edit, R.id.edit_nc_et, "小明");
        click(edit, R.id.info_toolbar_tv_submit);
        waitNetworkError();
    }
}
