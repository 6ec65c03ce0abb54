/*
 * Signs a user in with a phone number and password. initWidget inflates the layout, binds the
 * views with ButterKnife and then calls init, which styles the toolbar and routes button clicks to
 * onClick. A valid login click sends an asynchronous request through User_Service. The callback
 * stores the returned user record in preferences and closes the screen when the record has a
 * non-empty user id. The toolbar's right-hand button swaps this screen for Activity_Pwdcode, and
 * onResume and onPause report page time to MobclickAgent.
 */
package com.prireria.food.activity.info;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.umeng.analytics.MobclickAgent;
import com.prireria.food.R;
import com.prireria.food.base.BaseActivity;
import com.prireria.food.bean.Login_bean;
import com.prireria.food.http.NetHttpApi;
import com.prireria.food.service.User_Service;
import com.prireria.food.util.DensityUtils;
import com.prireria.food.util.Dialog_Utils;
import com.prireria.food.util.IActivityManager;
import com.prireria.food.util.PreferenceHelper;
import com.prireria.food.util.StringUtils;
import com.prireria.food.util.SystemTool;
import com.prireria.food.util.ViewInject;

import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Activity_Login extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.login_et_phone)
    EditText loginEtPhone;
    @BindView(R.id.login_et_num)
    EditText loginEtNum;
    @BindView(R.id.login_btn_yzm)
    Button loginBtnYzm;
    @BindView(R.id.login_button)
    Button loginButton;
    @BindView(R.id.info_head_layout)
    LinearLayout infoHeadLayout;
    @BindView(R.id.info_toolbar_ib_left)
    ImageButton infoToolbarIbLeft;
    @BindView(R.id.info_toolbar_tv_content)
    TextView infoToolbarTvContent;
    @BindView(R.id.login_ly)
    LinearLayout login_ly;
    @BindView(R.id.login_et_pwd)
    EditText login_et_pwd;
    @BindView(R.id.info_toolbar_tv_submit)
    Button info_toolbar_tv_submit;
    /**
     * The callbacks read this field when the response arrives, so they dismiss whichever dialog
     * the latest login call created.
     */
    private ProgressDialog mDialog;

    @Override
    public void initWidget() {
        setContentView(R.layout.login);
        // Binding must come after setContentView because views are looked up in the inflated
        // layout. It must also come before init, which uses the bound fields.
        ButterKnife.bind(this);
        init();
    }

    @OnClick(R.id.info_toolbar_ib_left)
    public void close() {
        IActivityManager.create().finishActivity(Activity_Login.this);
    }

    /**
     * Stays null until init assigns it.
     */
    User_Service user_service;

    private void init() {
        // Pads the header by the status bar height so the toolbar content sits below the status
        // bar.
        infoHeadLayout.setPadding(0, DensityUtils.getStatusBarHeight(this), 0, 0);
        infoToolbarTvContent.setText("登录");
        login_ly.setVisibility(View.GONE);
        // The width of 200 is in raw pixels. Replacing the params aligns the "找回密码" button to the
        // right edge of its parent.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(200, ViewGroup.LayoutParams.WRAP_CONTENT);//高度自适应
        params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);//设置右对齐
        info_toolbar_tv_submit.setLayoutParams(params);
        info_toolbar_tv_submit.setVisibility(View.VISIBLE);
        info_toolbar_tv_submit.setText("找回密码");
        // Masks the typed password characters.
        login_et_pwd.setInputType(EditorInfo.TYPE_CLASS_TEXT | EditorInfo.TYPE_TEXT_VARIATION_PASSWORD);
        loginBtnYzm.setOnClickListener(this);
        loginButton.setOnClickListener(this);
        info_toolbar_tv_submit.setOnClickListener(this);
        loginButton.setBackgroundColor(Color.parseColor("#fb5676"));
        loginButton.setTextColor(Color.WHITE);
        // login uses this service, so init() must run before any click is handled.
        user_service = NetHttpApi.getInstance().getService(User_Service.class);
    }

    @Override
    public void onClick(View v) {
        // Dispatches on the view id. Only the two cases below perform any action.
        switch (v.getId()) {
            case R.id.info_toolbar_tv_submit:
                // Opens the recovery screen first, then asks IActivityManager to close this one.
                startActivity(new Intent(Activity_Login.this, Activity_Pwdcode.class));
                IActivityManager.create().finishActivity(Activity_Login.this);
                break;

            case R.id.login_button:
                // Both fields are trimmed before the check, so input made only of spaces counts as
                // empty and is rejected with a toast.
                if (StringUtils.isEmpty(loginEtPhone.getText().toString().trim()) || StringUtils.isEmpty(login_et_pwd.getText().toString().trim())) {
                    ViewInject.toast("请输入完整信息");
                } else {
                    // Passes the trimmed phone and password, plus the installed app version read
                    // by SystemTool.
                    login(loginEtPhone.getText().toString().trim(), SystemTool.getAppVersion(Activity_Login.this), login_et_pwd.getText().toString().trim());
                }
                break;
        }
    }


    private void login(final String phone, String version, String pwd) {
        // Each attempt gets a new progress dialog, and every callback path below dismisses it.
        mDialog = Dialog_Utils.getProgressDialog(this);
        // The first and third arguments are fixed strings; only version, phone and password come
        // from the caller.
        Call<ResponseBody> call = user_service.Login("search_users_add", version, "login", phone, pwd);
        // Retrofit runs the request in the background and delivers the callbacks on the main
        // thread, which lets them show toasts and close the activity.
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    // body() is null for a non-success HTTP status. A missing "info" object or
                    // "data_info" key also throws, and all of these cases end in the catch below.
                    String res = response.body().string();
                    JSONObject jsonObject = new JSONObject(res);
                    // The server's msg is shown whatever the outcome.
                    ViewInject.toast(jsonObject.optString("msg"));
                    JSONObject jsonObject1 = jsonObject.optJSONObject("info");
                    Gson gson = new Gson();
                    Login_bean.DataInfoBean d = gson.fromJson(jsonObject1.getJSONObject("data_info").toString(), Login_bean.DataInfoBean.class);
                    // A non-empty user_id is the only success test. An empty one leaves the screen
                    // open with just the message shown, and a null one throws into the catch.
                    if (!d.getUser_id().equals("")) {
                        // Saves the parsed bean under the "user" preference store with the key
                        // "info".
                        PreferenceHelper.putBean(Activity_Login.this, "user", "info", d);
                        IActivityManager.create().finishActivity(Activity_Login.this);
                    }
                    mDialog.dismiss();
                } catch (Exception e) {
                    e.printStackTrace();
                    ViewInject.toast("登录失败");
                    mDialog.dismiss();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // A transport failure only logs and dismisses the dialog; this path shows no
                // toast.
                t.printStackTrace();
                mDialog.dismiss();
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // The page name must match the one passed to onPageEnd in onPause so the two calls pair
        // up.
        MobclickAgent.onPageStart("登录页面"); //统计页面
        MobclickAgent.onResume(this);          //统计时长
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("登录页面"); // 保证 onPageEnd 在 MobclickAgent.onPause 之前调用,因为 onPause 中会保存信息
        MobclickAgent.onPause(this);
    }
}
