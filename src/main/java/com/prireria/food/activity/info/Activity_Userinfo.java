/*
 * Lets the signed-in user view and edit the profile stored in preferences under "user"/"info":
 * avatar, name, sex and birthday. init reads that bean into the views. Name and birthday changes
 * reach the screen as EventBus events, sex is picked in a dialog, and the avatar comes from the
 * album or the camera and then goes through the system crop activity. On submit, save_info sends
 * the cropped bitmap, the shown sex and birthday, and the stored name and id as one multipart
 * call, and a successful reply replaces the stored bean. The activity registers with EventBus in
 * init and unregisters in onDestroy.
 */
package com.prireria.food.activity.info;

import android.Manifest;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.socks.library.KLog;
import com.umeng.analytics.MobclickAgent;
import com.prireria.food.R;
import com.prireria.food.base.BaseActivity;
import com.prireria.food.bean.Login_bean;
import com.prireria.food.http.NetHttpApi;
import com.prireria.food.service.User_Service;
import com.prireria.food.util.DensityUtils;
import com.prireria.food.util.Dialog_Utils;
import com.prireria.food.util.FirstEvent;
import com.prireria.food.util.IActivityManager;
import com.prireria.food.util.PreferenceHelper;
import com.prireria.food.util.SecondEvent;
import com.prireria.food.util.StringUtils;
import com.prireria.food.util.SystemTool;
import com.prireria.food.util.ViewInject;
import com.prireria.food.view.CornersTransform;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.concurrent.ExecutionException;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Activity_Userinfo extends BaseActivity {
    @BindView(R.id.info_toolbar_ib_left)
    ImageButton infoToolbarIbLeft;
    @BindView(R.id.info_toolbar_tv_content)
    TextView infoToolbarTvContent;
    @BindView(R.id.info_head_layout)
    LinearLayout infoHeadLayout;
    @BindView(R.id.info_user_imgtx)
    ImageView infoUserImgtx;
    @BindView(R.id.info_user_name)
    TextView infoUserName;
    @BindView(R.id.info_user_sex)
    TextView infoUserSex;
    @BindView(R.id.info_user_age)
    TextView infoUserAge;
    @BindView(R.id.info_ly1)
    RelativeLayout infoLy1;
    @BindView(R.id.info_ly2)
    RelativeLayout infoLy2;
    @BindView(R.id.info_ly3)
    LinearLayout infoLy3;
    @BindView(R.id.info_ly4)
    LinearLayout infoLy4;
    @BindView(R.id.info_toolbar_tv_submit)
    Button infoToolbarTvSubmit;
    /**
     * Cache folder, set in init from getExternalCacheDir. The camera output and the cached avatar
     * share the file profilePicFileName inside it. Because the field is static, it holds the value
     * set by the most recent instance.
     */
    private static File path;

    private static String[] PERMISSIONS_STORAGE = {
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };

    /**
     * Target of the camera shot. initFile sets it before each capture, and onActivityResult reads
     * it back for TAKE_PHOTO and passes it on to the crop.
     */
    private Uri imageUri;
    Uri uri;
    File file;
    String fileName;

    private static final int REQUEST_EXTERNAL_STORAGE = 1;

    /**
     * Request codes that onActivityResult switches on, in flow order: camera shot or album pick,
     * then crop.
     */
    public static final int TAKE_PHOTO = 1;
    public static final int CHOOSE_PHOTO = 2;
    public static final int CROP_PHOTO = 3;
    /**
     * Request codes for onRequestPermissionsResult, which opens the album or the camera once the
     * permission is granted.
     */
    private static final int REQUEST_PERMISSION_SD_CODE = 4;
    private static final int REQUEST_PERMISSION_CAMERA_CODE = 5;


    /**
     * Created anew by each save_info call; every outcome of the call dismisses it.
     */
    private ProgressDialog mDialog;
    private static String profilePicFileName = "user_picture.jpg";
    /**
     * Index 0 opens the album and any other index opens the camera.
     */
    String[] items = new String[]{"相册", "相机"};
    /**
     * Labels shown in the sex dialog and copied into infoUserSex; submit turns them into "1" and
     * "2".
     */
    String[] items_sex = new String[]{"男", "女"};
    /**
     * Retrofit service built once in init and used by save_info.
     */
    private User_Service user_service;
    /**
     * Stored profile. Each submit takes its name and id from here, plus its sex and birthday when
     * the screen still shows a placeholder.
     */
    private Login_bean.DataInfoBean infoBean;
    /**
     * Latest cropped avatar. Submit sends no picture when this is null, and the saved avatar stays.
     */
    Bitmap croppedBitmap;

    @Override
    public void initWidget() {
        setContentView(R.layout.info_user);
        ButterKnife.bind(this);
        init();
    }

    private void init() {
        EventBus.getDefault().register(this);
        // Must be set before initFile or setPicToView build files from it.
        path = getExternalCacheDir();
        // Top padding equal to the status bar height keeps the header content below the status
        // bar.
        infoHeadLayout.setPadding(0, DensityUtils.getStatusBarHeight(this), 0, 0);
        infoToolbarTvContent.setText(getResources().getString(R.string.str_userinfo));
        infoToolbarTvSubmit.setVisibility(View.VISIBLE);
        // The service is created here because init runs before any click can reach save_info.
        user_service = NetHttpApi.getInstance().getService(User_Service.class);

        // Avatar, user name, sex and birthday must all be non-null, because equals is called on
        // each of them directly. save_info overwrites the same "user"/"info" entry after a
        // successful save.
        infoBean = (Login_bean.DataInfoBean) PreferenceHelper.getBean(this, "user", "info");
        // With an empty avatar string the ImageView keeps its layout image, and CornersTransform
        // rounds only loaded avatars.
        if (!infoBean.getAvatar().equals("")) {
            Glide.with(this).load(infoBean.getAvatar()).transform(new CornersTransform(this)).into(infoUserImgtx);
        }
        if (!infoBean.getUser_name().equals("")) {
            infoUserName.setText(infoBean.getUser_name());
        }
        // Stored sex codes: "0" is unset and shows the placeholder, "1" shows 男, and any other
        // value shows 女.
        if (infoBean.getSex().equals("0")) {
            infoUserSex.setText("请选择");
        } else {
            if (infoBean.getSex().equals("1")) {
                infoUserSex.setText("男");
            } else {
                infoUserSex.setText("女");
            }
        }
        // The all-zero date means no birthday is set; while the placeholder is shown, submit sends
        // the stored value back unchanged.
        if (infoBean.getBirthday().equals("0000-00-00")) {
            infoUserAge.setText("请设置");
        } else {
            infoUserAge.setText(infoBean.getBirthday());
        }


    }

    //显示年龄
    @Subscribe
    public void onEventMainThread(FirstEvent s) {
        String msg = s.getMsg();
        // The first field of the current date is taken as the year, or 0 if it does not parse. A
        // chosen date ("yyyy-MM-dd") whose year is less than 12 years before it is rejected, and
        // the old text stays.
        String[] new_str = SystemTool.getDataTime("yyyy-MM-dd").split("-");
        // Example: a chosen year 11 below the current year gives 11 < 12, so a toast appears. A
        // year 12 below passes, and the label shows the whole chosen date.
        int currentYear = StringUtils.toInt(new_str[0], 0);
        if ((currentYear - StringUtils.toInt(msg.split("-")[0])) < 12) {
            ViewInject.toast("请输入正确的年龄");
        } else {
            infoUserAge.setText(msg);
        }

    }

    //显示名字
    @Subscribe
    public void onEventMainThread(SecondEvent s) {
        // The label is updated straight from the event text.
        String msg = s.getMsg();
        infoUserName.setText(msg);
        // Activity_Editname saved the renamed user; submit sends infoBean's name, so take it up.
        infoBean = (Login_bean.DataInfoBean) PreferenceHelper.getBean(this, "user", "info");
    }

    /**
     * One handler for every bound click. The binding class sends each listed id here through a
     * debouncing listener.
     */
    @OnClick({R.id.info_toolbar_ib_left, R.id.info_ly1, R.id.info_ly2, R.id.info_ly3, R.id.info_ly4, R.id.info_toolbar_tv_submit, R.id.info_user_name})
    public void viewsOnclick(View view) {
        switch (view.getId()) {
            case R.id.info_toolbar_ib_left:
                // Back arrow closes the page without saving anything.
                IActivityManager.create().finishActivity(this);
                break;
            case R.id.info_ly1:
                // Avatar row: both choices end in cropPhoto, and the cropped result is handled in
                // onActivityResult under CROP_PHOTO.
                new AlertDialog.Builder(Activity_Userinfo.this).setTitle("选择图片来源")
                        .setItems(items, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                if (which == 0) {
                                    getPicFromAlum();
                                } else {
                                    getPicFromCamera();
                                }
                            }
                        }).create().show();
                break;
            // The name row and the name text itself open the same Activity_Editname screen.
            case R.id.info_ly2:
                startActivity(new Intent(this, Activity_Editname.class));
                break;
            case R.id.info_user_name:
                startActivity(new Intent(this, Activity_Editname.class));
                break;
            case R.id.info_ly3:
                // The dialog always preselects index 0 (男), whatever the label currently shows. A
                // pick only changes the label; nothing is saved until submit.
                new AlertDialog.Builder(Activity_Userinfo.this).setIcon(android.R.drawable.ic_dialog_info)
                        .setSingleChoiceItems(items_sex, 0,
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        infoUserSex.setText(items_sex[which]);
                                        dialog.dismiss();
                                    }
                                }
                        ).show();
                break;
            case R.id.info_ly4:
                // The age label changes only in the FirstEvent subscriber, which runs the age
                // check, not here.
                Dialog_Utils.getDateDialog(this);
                break;
            case R.id.info_toolbar_tv_submit:
                /**        * 创建 RequestBody，用于封装 请求RequestBody     */
                RequestBody method = RequestBody.create(MediaType.parse("multipart/form-data"), "uploadForm");
                // Without a crop no avatar part is sent (Retrofit skips a null part), so the saved
                // avatar stays.
                MultipartBody.Part avatarPart = null;
                if (croppedBitmap != null) {
                    KLog.i(croppedBitmap);
                    ByteArrayOutputStream baos = new ByteArrayOutputStream();
                    // PNG is lossless, so compress ignores the quality value 100.
                    croppedBitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);
                    byte[] pngBytes = baos.toByteArray();//生成图片
                    RequestBody avatarBody = RequestBody.create(MediaType.parse("image/png"), pngBytes);
                    //拼接图片
                    avatarPart = MultipartBody.Part.createFormData("avatar", "test.png", avatarBody);
                }
                // "男" maps to "1", "女" to "2"; the placeholders 请选择 and 请设置 send the stored
                // values. The name comes from the stored bean, not from infoUserName.
                String birthday = infoUserAge.getText().toString().trim().equals("请设置") ? infoBean.getBirthday() : infoUserAge.getText().toString().trim();
                // Example: label 男 sends "1" and 女 sends "2". The placeholder 请选择 sends the stored
                // sex, which is "0" when it was never set.
                if (infoUserSex.getText().toString().trim().equals("男")) {
                    save_info(method, avatarPart, infoBean.getUser_name(), "1", birthday, infoBean.getUser_id());
                } else {
                    save_info(method, avatarPart, infoBean.getUser_name(), infoUserSex.getText().toString().trim().equals("女") ? "2" : infoBean.getSex(), birthday, infoBean.getUser_id());
                }

                break;
            default:
                break;
        }
    }

    /**     * 从相册中取图片 */
    private void getPicFromAlum() {
        tryOpenAlbum();
    }

    /**
     * When write storage is already granted, the album opens at once. Otherwise, on API 23 and up,
     * the permission is requested, and onRequestPermissionsResult opens the album if it is
     * granted.
     */
    private void tryOpenAlbum() {
        if (ContextCompat.checkSelfPermission(Activity_Userinfo.this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, REQUEST_PERMISSION_SD_CODE);
            }
        } else {
            openAlbum();
        }
    }

    /**     * 打开相册 */
    private void openAlbum() {
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        startActivityForResult(intent, CHOOSE_PHOTO);
    }

    /**     * 从相机中取图片 */
    private void getPicFromCamera() {
        tryOpenCamera();
    }

    private void tryOpenCamera() {
        // Runtime camera permission exists only from API 23, so older versions open the camera
        // directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            int hasCameraPermission = ContextCompat.checkSelfPermission(
                    Activity_Userinfo.this, Manifest.permission.CAMERA);
            if (hasCameraPermission != PackageManager.PERMISSION_GRANTED) {
                requestPermissions(new String[]{Manifest.permission.CAMERA}, REQUEST_PERMISSION_CAMERA_CODE);
            } else {
                openCamera();
            }
        } else {
            openCamera();
        }
    }

    /**     * 打开相机 */
    private void openCamera() {
        // initFile must run first so imageUri points to a fresh, empty file before the intent
        // carries it.
        initFile();
        //启动相机程序
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE); //激活相机
        // EXTRA_OUTPUT makes the camera write the full image to imageUri instead of returning a
        // small bitmap in the result.
        intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
        startActivityForResult(intent, TAKE_PHOTO);
    }

    /**     * 创建拍照输出文件并获取其Uri */
    private void initFile() {
        // This is the same file setPicToView overwrites, so a new shot replaces any cached avatar.
        File outputImage = new File(path, profilePicFileName);
        try {
//如果缓存图片存在，那么则删除
            if (outputImage.exists()) {
                outputImage.delete();
            }
            // A failure to delete or create the file is only logged, and the Uri is still built.
            outputImage.createNewFile();
        } catch (IOException e) {
            e.printStackTrace();
        }
        /** * 7.0获取文件的Uri方式有了改变，不能直接通过file获取uri */
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            imageUri = Uri.fromFile(outputImage);
        } else {
            imageUri = FileProvider.getUriForFile(this,
                    "com.prireria.food.fileprovider", outputImage);
        }
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case REQUEST_PERMISSION_SD_CODE:
                // grantResults is empty when the request is cancelled, so the length check comes
                // before the index is read.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    openAlbum();
                } else {
                    Toast.makeText(Activity_Userinfo.this, "请允许访问相册", Toast.LENGTH_SHORT).show();
                }
                break;

            case REQUEST_PERMISSION_CAMERA_CODE:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    openCamera();
                } else {
                    Toast.makeText(Activity_Userinfo.this, "请允许使用摄像头", Toast.LENGTH_LONG).show();
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        Log.d("Result", "onActivityResult: " + requestCode);
        switch (requestCode) {
            case TAKE_PHOTO: //相机
                if (resultCode == RESULT_OK) {
                    // The shot is decoded and written by setPicToView, as JPEG, into the same file
                    // imageUri points to, before that Uri goes to crop. Try-with-resources closes
                    // the stream even if decoding fails.
                    try (InputStream in = getContentResolver().openInputStream(imageUri)) {
                        // 解析输出流信息成Bitmap格式后，保存
                        Bitmap bitmap = BitmapFactory.decodeStream(in);
                        setPicToView(bitmap);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    Log.d("Result", "TAKE_PHOTO: " + imageUri.getScheme());
                    cropPhoto(imageUri);
                }
                break;
            case CHOOSE_PHOTO: //从相册
                if (resultCode == RESULT_OK) {
                    // getData returns the content Uri of the picked image, which the crop app
                    // reads through the grant flags set in cropPhoto.
                    Uri uri = data.getData();
                    Log.d("Result", "CHOOSE_PHOTO: " + uri.getScheme());
                    cropPhoto(uri);
                }
                break;
            case CROP_PHOTO: //裁剪
                if (resultCode == RESULT_OK) {
                    if (data != null) {
                        Bundle extras = data.getExtras();
                        // Because cropPhoto asks for return-data, the crop app puts the bitmap in
                        // the "data" extra. A null bitmap leaves both the view and any earlier
                        // crop unchanged.
                        croppedBitmap = extras.getParcelable("data");
                        if (croppedBitmap != null) {
                            setPicToView(croppedBitmap);// 保存到缓存文件中
                            infoUserImgtx.setImageBitmap(croppedBitmap);// 用ImageView显示出来
                        }
                    }
                }
                break;
            default:
                break;
        }
    }

    //用于裁剪
    public void cropPhoto(Uri imageUri) {
        // The read and write grant flags let the crop app open content Uris from FileProvider or
        // the gallery.
        Intent intent = new Intent("com.android.camera.action.CROP"); //打开系统自带的裁剪图片的intent
        intent.setDataAndType(imageUri, "image/*");//setDataAndType(原始图片的Uri,图片类型);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        intent.putExtra("crop", "true");//设置允许裁剪 可裁剪的
        // 1:1的比例裁剪
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        intent.putExtra("outputX", 100); // 裁剪后的图片的宽(X)和高(Y)
        intent.putExtra("outputY", 100);
        // 值为true则直接返回bitmap
        intent.putExtra("return-data", true);
        // The 1:1 aspect and 100 by 100 output yield a square bitmap, which CROP_PHOTO reads from
        // the result extras.
        startActivityForResult(intent, CROP_PHOTO); // 启动裁剪程序
    }

    // 保存到缓存文件中
    private void setPicToView(Bitmap mBitmap) {
        // Deletes and recreates the cache file, then writes the bitmap as JPEG at quality 100.
        // Failures are only logged, so the caller is never told.
        FileOutputStream out = null;
        String profilePicFileWholePath = new File(path, profilePicFileName).getPath();
        File outputImage = new File(profilePicFileWholePath);
        try {
//如果缓存图片存在，那么则删除
            if (outputImage.exists()) {
                outputImage.delete();
            }
            outputImage.createNewFile();
        } catch (IOException e) {
            e.printStackTrace();
        }

        try {
            out = new FileOutputStream(profilePicFileWholePath);
            mBitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);// 把数据写入文件
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } finally {
            // Flush and close run in finally, so the stream is released even when writing throws.
            if (out != null) {
                try {
                    out.flush();
                    out.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in init. Without it, EventBus would keep this closed
        // activity reachable and keep sending it events.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Sends the fixed action "search_users_edit" and version "1.0" with the profile fields. The
     * progress dialog is shown before the call starts.
     */
    private void save_info(RequestBody fileRQ, MultipartBody.Part avatarPart, String name, String sex, String birthday, String
            user_id) {
        mDialog = Dialog_Utils.getProgressDialog(this);
        Call<ResponseBody> call = user_service.upLoadsImg(fileRQ, avatarPart, "search_users_edit", "1.0", name, sex, birthday,
                user_id);
        // enqueue runs the request off the main thread, and Retrofit on Android delivers both
        // callbacks on the main thread, so the dialog and toasts can be used inside them.
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    // A non-2xx response has a null body, so this throws and the catch reports the
                    // failure.
                    String res = response.body().string();
                    KLog.i("----------" + res);
                    // The reply must be JSON holding info.data_info. A missing piece throws and is
                    // reported as 修改失败.
                    JSONObject innerJson = new JSONObject(res).optJSONObject("info");
                    Gson gson = new Gson();
                    Login_bean.DataInfoBean data = gson.fromJson(innerJson.getJSONObject("data_info").toString(), Login_bean
                            .DataInfoBean.class);
                    KLog.i(innerJson);
                    mDialog.dismiss();
                    // Only a non-empty user_id counts as success. The returned bean then replaces
                    // the stored one, which init and the SecondEvent subscriber read later.
                    if (!data.getUser_id().equals("")) {
                        ViewInject.toast("修改成功");
                        PreferenceHelper.putBean(Activity_Userinfo.this, "user", "info", data);
                    } else {
                        ViewInject.toast("修改失败");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    mDialog.dismiss();
                    ViewInject.toast("修改失败");
                }

            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                t.printStackTrace();
                mDialog.dismiss();
                ViewInject.toast(ViewInject.NETWORK_ERROR);
            }
        });
    }

    private void ReadBitmap(final String path) {
        new Thread(new Runnable() {  //开启一个新线程,Bitmap一定要在新线程中读取,不然会抛异常
            @Override
            public void run() {
                try {
                    croppedBitmap = Glide.with(Activity_Userinfo.this).load(path).asBitmap().into(Integer.MIN_VALUE,
                            Integer.MIN_VALUE).get();
                    KLog.i(croppedBitmap + " ----- ");
                } catch (InterruptedException e) {
                    e.printStackTrace();
                } catch (ExecutionException e) {
                    e.printStackTrace();
                }
            }
        }).start();//开启线程
    }

    @Override
    public void onResume() {
        super.onResume();
        // Page timing for analytics. The page name here must match the one passed to onPageEnd in
        // onPause.
        MobclickAgent.onPageStart("用户信息页面");
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Closes the page span opened in onResume, using the same name.
        MobclickAgent.onPageEnd("用户信息页面");
        MobclickAgent.onPause(this);
    }

}
