/*
 * Drives a phone registration screen. After the views are bound, the shared login layout is
 * relabelled for registration, its password row is hidden, and a Retrofit service is obtained.
 * Tapping the code button checks the phone number, starts a sixty-second countdown that locks that
 * button, and requests a code. Tapping the main button sends the phone and code as a registration.
 * Both requests go through send_code, whose callback tells them apart by the flag string. A
 * registration whose returned user id is non-empty is saved to preferences before the screen
 * closes, and analytics page tracking brackets each resume and pause.
 */
package com.prireria.food.activity.info;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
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
import com.prireria.food.util.ViewInject;

import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Activity_Register extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.info_toolbar_ib_left)
    ImageButton infoToolbarIbLeft;
    @BindView(R.id.info_toolbar_tv_submit)
    Button info_toolbar_tv_submit;
    @BindView(R.id.info_toolbar_tv_content)
    TextView  infoToolbarTvContent;
    @BindView(R.id.login_et_phone)
    EditText  loginEtPhone;
    @BindView(R.id.login_et_num)
    EditText  loginEtNum;
    @BindView(R.id.login_btn_yzm)
    Button    loginBtnYzm;
    @BindView(R.id.login_button)
    Button    loginButton;
    @BindView(R.id.info_head_layout)
    LinearLayout infoHeadLayout;
    @BindView(R.id.login_pwd_view)
    View      login_pwd_ly;
    @BindView(R.id.login_et_pwd)
    EditText  login_et_pwd;


    /**
     * Created once in init and reused, so each code request restarts the same sixty-second
     * countdown; it is cancelled in onDestroy.
     */
    TimeCount time;
    /**
     * Retrofit interface built in init, so send_code relies on init having already run.
     */
    User_Service user_service;
    /**
     * Replaced on every send_code call and dismissed from that call's response or failure
     * callback.
     */
    private ProgressDialog mDialog;

    @Override
    public void initWidget() {
        // The layout must be set and the views bound before init, because init reads every bound
        // field.
        setContentView(R.layout.login);
        ButterKnife.bind(this);
        init();
    }

    @OnClick(R.id.info_toolbar_ib_left)
    public void close() {
        IActivityManager.create().finishActivity(this);
    }


    private void init() {
        // Pushes the header below the status bar by the bar's height.
        infoHeadLayout.setPadding(0, DensityUtils.getStatusBarHeight(this), 0, 0);
        // Sixty seconds in total, with a tick each second; see TimeCount for what each tick shows.
        time = new TimeCount(60000, 1000);
        infoToolbarTvContent.setText("注册");
        loginButton.setText("注册");
        info_toolbar_tv_submit.setText("登录");
        info_toolbar_tv_submit.setTextSize(18);
        info_toolbar_tv_submit.setTextColor(getResources().getColor(R.color.setting_headstr_color));
        info_toolbar_tv_submit.setVisibility(View.VISIBLE);
        loginBtnYzm.setOnClickListener(this);
        loginButton.setOnClickListener(this);
        // The shared layout's password row stays hidden on this screen, so login_et_pwd is
        // normally empty when its text is read.
        login_pwd_ly.setVisibility(View.GONE);
        login_et_pwd.setVisibility(View.GONE);
        info_toolbar_tv_submit.setOnClickListener(this);
        user_service = NetHttpApi.getInstance().getService(User_Service.class);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.info_toolbar_tv_submit:
                // Opens the login screen and removes this one from the activity stack rather than
                // leaving both open.
                startActivity(new Intent(this, Activity_Login.class));
                IActivityManager.create().finishActivity(this);
                break;
            case R.id.login_btn_yzm:
                // An invalid number stops here before the countdown starts, so a rejected tap
                // leaves the code button usable.
                if (!StringUtils.isPhone(loginEtPhone.getText().toString().trim())) {
                    ViewInject.toast("请输入正确手机号码");
                    return;
                }
                // The lock starts before the request is sent, so the countdown runs even if the
                // request later fails.
                time.start();
                loginButton.setBackgroundColor(Color.parseColor("#fb5676"));
                loginButton.setTextColor(Color.WHITE);
                send_code(loginEtPhone.getText().toString().trim(), "1.0", "code", "", login_et_pwd.getText().toString().trim());
                break;
            case R.id.login_button:
                // Only emptiness is checked here; the phone format is checked only on the code
                // button.
                if (StringUtils.isEmpty(loginEtPhone.getText().toString().trim())
                        || StringUtils.isEmpty(loginEtNum.getText().toString().trim())) {
                    ViewInject.toast("请输入完整信息");
                    return;
                }
                send_code(loginEtPhone.getText().toString().trim(), "1.0", "reg", loginEtNum.getText().toString().trim(), login_et_pwd.getText().toString().trim());
                break;
        }
    }


    /**
     * Sends a code request when flag is "code" and a registration for any other flag. The flag is
     * captured as final so the callback can choose the matching response handling.
     */
    private void send_code(final String phone, String version, final String flag, String yzm, String pwd) {
        mDialog = Dialog_Utils.getProgressDialog(this);
        Call<ResponseBody> call;
        if (flag.equals("code")) {
            call = user_service.get_yzmCode("search_users_add", version, phone, "chk", phone, "");
        } else {
            // Uses the same first and phone arguments as the code request, with the entered code
            // where the code request passes "chk".
            call = user_service.Register("search_users_add", version, phone, yzm, phone, "");

        }
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    // For a non-success HTTP status, Retrofit leaves body() null, so this line
                    // throws and control moves to the catch, which dismisses the dialog and
                    // reports failure.
                    String res = response.body().string();
                    JSONObject jsonObject = new JSONObject(res);
                    if (flag.equals("code")) {
                        ViewInject.toast(jsonObject.optString("msg"));
                    } else {
                        // Expects the shape {"info":{"data_info":{...}}}. A missing info object
                        // makes innerJson null and a missing data_info throws, and both cases end
                        // in the catch.
                        JSONObject innerJson = jsonObject.optJSONObject("info");
                        Gson gson = new Gson();
                        Login_bean.DataInfoBean d =  gson.fromJson(innerJson.getJSONObject("data_info").toString(), Login_bean.DataInfoBean.class);
                        // A non-empty user_id counts as success and an empty one shows the failure
                        // toast; a null user_id throws and is handled by the catch.
                        if (!d.getUser_id().equals("")) {
                            ViewInject.toast("登录成功");
                            // Saved before the screen finishes so the user is stored in
                            // preferences under "user"/"info".
                            PreferenceHelper.putBean(Activity_Register.this, "user", "info", d);
                            IActivityManager.create().finishActivity(Activity_Register.this);
                        } else {
                            ViewInject.toast("登录失败");
                        }
                    }
                    // Reached only when nothing above threw; the catch dismisses the dialog on its
                    // own.
                    mDialog.dismiss();
                } catch (Exception e) {
                    e.printStackTrace();
                    mDialog.dismiss();
                    // Code requests report a network error, while registrations show the same
                    // failure message as an empty user id.
                    ViewInject.toast(flag.equals("code") ? ViewInject.NETWORK_ERROR : "登录失败");
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // Transport failures such as no connection or a timeout land here for both flags.
                t.printStackTrace();
                mDialog.dismiss();
                ViewInject.toast(ViewInject.NETWORK_ERROR);
            }
        });
    }

    /* 定义一个倒计时的内部类 */
    class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);// 参数依次为总时长,和计时的时间间隔
        }

        /**
         * Runs once after the full duration and makes the code button clickable again for another
         * request.
         */
        @Override
        public void onFinish() {// 计时完毕时触发
            loginBtnYzm.setText("重新验证");
            loginBtnYzm.setClickable(true);
        }

        /**
         * Called about once a second. Integer division shows whole seconds, so 59999 ms left
         * displays 59. Disabling the button on every tick keeps it locked through the countdown.
         */
        @Override
        public void onTick(long millisUntilFinished) {// 计时过程显示
            loginBtnYzm.setClickable(false);
            loginBtnYzm.setText("已发送(" + millisUntilFinished / 1000 + ")");
        }
    }


    /**
     * The page name must match the one used in onPause so the analytics page span is closed.
     */
    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("注册页面");
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("注册页面");
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops pending ticks so the timer no longer updates views of a destroyed screen.
        time.cancel();
    }
}
