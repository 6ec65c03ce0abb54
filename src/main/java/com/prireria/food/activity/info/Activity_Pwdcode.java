/*
 * Runs password recovery by phone: the user requests a verification code, then submits the phone
 * number and code. It reuses the login layout, and init hides the password row and relabels the
 * buttons. Both buttons go through send_code, where the flag picks which User_Service call is
 * made. When the server's msg equals the success text, the screen opens Activity_pwd with the
 * phone number and closes. TimeCount locks the code button for 60 seconds after each accepted
 * request, and onDestroy cancels it.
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

import com.socks.library.KLog;
import com.umeng.analytics.MobclickAgent;
import com.prireria.food.R;
import com.prireria.food.base.BaseActivity;
import com.prireria.food.http.NetHttpApi;
import com.prireria.food.service.User_Service;
import com.prireria.food.util.DensityUtils;
import com.prireria.food.util.Dialog_Utils;
import com.prireria.food.util.IActivityManager;
import com.prireria.food.util.StringUtils;
import com.prireria.food.util.ViewInject;

import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Activity_Pwdcode extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.login_et_phone)
    EditText loginEtPhone;
    @BindView(R.id.login_et_num)
    EditText loginEtNum;
    @BindView(R.id.login_et_pwd)
    EditText login_et_pwd;
    @BindView(R.id.login_btn_yzm)
    Button loginBtnYzm;
    @BindView(R.id.login_button)
    Button loginButton;
    @BindView(R.id.info_head_layout)
    LinearLayout infoHeadLayout;
    @BindView(R.id.info_toolbar_ib_left)
    ImageButton infoToolbarIbLeft;
    @BindView(R.id.login_pwd_view)
    View login_pwd_ly;
    @BindView(R.id.info_toolbar_tv_content)
    TextView infoToolbarTvContent;
    @BindView(R.id.info_toolbar_tv_submit)
    Button info_toolbar_tv_submit;
    /**
     * Created in init, started on each accepted code request, and cancelled in onDestroy.
     */
    TimeCount time;
    private ProgressDialog mDialog;

    @Override
    public void initWidget() {
        setContentView(R.layout.login);
        ButterKnife.bind(this);
        init();
    }

    @OnClick(R.id.info_toolbar_ib_left)
    public void close() {
        IActivityManager.create().finishActivity(Activity_Pwdcode.this);
    }

    User_Service user_service;

    private void init() {
        infoHeadLayout.setPadding(0, DensityUtils.getStatusBarHeight(this), 0, 0);
        // Runs 60 000 ms in total with a tick every 1 000 ms, so the button label updates about
        // once per second.
        time = new TimeCount(60 * 1000, 1000);
        infoToolbarTvContent.setText("找回密码");
        loginButton.setText("找回密码");
        info_toolbar_tv_submit.setText("登录");
        info_toolbar_tv_submit.setTextSize(18);
        info_toolbar_tv_submit.setTextColor(getResources().getColor(R.color.setting_headstr_color));
        // Its text, colour and listener are set, but while it is GONE it cannot receive the click
        // handled in onClick.
        info_toolbar_tv_submit.setVisibility(View.GONE);
        loginBtnYzm.setOnClickListener(this);
        loginButton.setOnClickListener(this);
        // Hides the password row and field. send_code still receives whatever text the hidden
        // field holds.
        login_pwd_ly.setVisibility(View.GONE);
        login_et_pwd.setVisibility(View.GONE);
        info_toolbar_tv_submit.setOnClickListener(this);
        user_service = NetHttpApi.getInstance().getService(User_Service.class);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.info_toolbar_tv_submit:
                startActivity(new Intent(Activity_Pwdcode.this, Activity_Login.class));
                IActivityManager.create().finishActivity(Activity_Pwdcode.this);
                break;
            case R.id.login_btn_yzm:
                // isPhone gates the request; on failure no timer starts and nothing is sent.
                if (!StringUtils.isPhone(loginEtPhone.getText().toString().trim())) {
                    ViewInject.toast("请输入正确手机号码");
                } else {
                    // The timer starts before the request, so the code button stays locked even if
                    // the request then fails.
                    time.start();
                    loginButton.setBackgroundColor(Color.parseColor("#fb5676"));
                    loginButton.setTextColor(Color.WHITE);
                    // The version is the literal "1.0" here, and yzm is empty because no code has
                    // been entered yet.
                    send_code(loginEtPhone.getText().toString().trim(), "1.0", "code", "", login_et_pwd.getText().toString().trim());
                }
                break;
            case R.id.login_button:
                // Both the trimmed phone and the trimmed code must be non-empty. Unlike the code
                // button, this path does not check the phone format.
                if (StringUtils.isEmpty(loginEtPhone.getText().toString().trim()) || StringUtils.isEmpty(loginEtNum.getText().toString().trim())) {
                    ViewInject.toast("请输入完整信息");
                } else {
                    // Any flag other than "code" takes the verification branch in send_code, so
                    // "reg" submits the entered code.
                    send_code(loginEtPhone.getText().toString().trim(), "1.0", "reg", loginEtNum.getText().toString().trim(), login_et_pwd.getText().toString().trim());
                }
                break;
        }
    }


    /**
     * Creates a new dialog and enqueues exactly one request. A flag of "code" calls
     * get_pwd_yzmCode, and every other value calls yz_pwd_yzmCode with the entered code.
     */
    private void send_code(final String phone, String version, String flag, String yzm, String pwd) {
        mDialog = Dialog_Utils.getProgressDialog(this);
        Call<ResponseBody> call;
        if (flag.equals("code")) {
            call = user_service.get_pwd_yzmCode("search_users_add", version, phone, "chk", "bring");
        } else {
            call = user_service.yz_pwd_yzmCode("search_users_add", version, phone, yzm, "bring");
        }
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    String res = response.body().string();
                    JSONObject jsonObject = new JSONObject(res);
                    // Logs the raw response before it is interpreted.
                    KLog.i(res);
                    ViewInject.toast(jsonObject.optString("msg"));
                    // Success is detected only by an exact match on this msg text. Any other
                    // message, including the reply to a code request, is only shown as a toast.
                    if (jsonObject.optString("msg").equals("验证成功")) {
                        // Hands the phone number to Activity_pwd as the "phone" extra, then closes
                        // this screen.
                        startActivity(new Intent(Activity_Pwdcode.this, Activity_pwd.class).putExtra("phone", phone));
                        IActivityManager.create().finishActivity(Activity_Pwdcode.this);
                    }
                    mDialog.dismiss();
                } catch (Exception e) {
                    e.printStackTrace();
                    mDialog.dismiss();
                    // Parse errors and a null body from a non-success status both show the generic
                    // network error.
                    ViewInject.toast(ViewInject.NETWORK_ERROR);
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                t.printStackTrace();
                mDialog.dismiss();
                // Unlike the login screen, a transport failure here also shows the network error
                // toast.
                ViewInject.toast(ViewInject.NETWORK_ERROR);
            }
        });


    }


    @Override
    public void onResume() {
        super.onResume();
        // Must match the name passed to onPageEnd in onPause.
        MobclickAgent.onPageStart("注册页面"); //统计页面
        MobclickAgent.onResume(this);          //统计时长
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("注册页面"); // 保证 onPageEnd 在 MobclickAgent.onPause 之前调用,因为 onPause 中会保存信息
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops further onTick and onFinish calls, which would otherwise update the
        // button of a destroyed screen.
        time.cancel();
    }

    /* 定义一个倒计时的内部类 */
    class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);//参数依次为总时长,和计时的时间间隔

        }

        @Override
        public void onFinish() {//计时完毕时触发
            // Re-enables the button so the user can request another code.
            loginBtnYzm.setText("重新验证");
            loginBtnYzm.setClickable(true);
        }

        @Override
        public void onTick(long millisUntilFinished) {//计时过程显示
            // Integer division truncates, so 59 400 ms remaining displays as "已发送(59)".
            loginBtnYzm.setClickable(false);
            loginBtnYzm.setText("已发送" + "(" + millisUntilFinished / 1000 + ")");
        }
    }
}
