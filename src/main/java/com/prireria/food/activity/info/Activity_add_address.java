/*
 * Collects a new delivery address and posts it to the server. initWidget inflates and binds the
 * form, registers for bus events and loads the stored user. The city field is filled by the picker
 * or by any FirstEvent on the default bus. Submit trims the fields, maps the radio choice to a
 * gender code, validates, then enqueues an asynchronous request and toasts the server's reply
 * message. The screen stays open afterwards.
 */
package com.prireria.food.activity.info;

import android.app.ProgressDialog;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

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
import com.prireria.food.util.SystemTool;
import com.prireria.food.util.ViewInject;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Activity_add_address extends BaseActivity {
    @BindView(R.id.info_toolbar_ib_left)
    ImageButton infoToolbarIbLeft;
    @BindView(R.id.info_toolbar_tv_content)
    TextView infoToolbarTvContent;
    @BindView(R.id.info_toolbar_tv_submit)
    Button infoToolbarTvSubmit;
    @BindView(R.id.et_shouhuoren)
    EditText etShouhuoren;
    @BindView(R.id.et_Mobile)
    EditText etMobile;
    @BindView(R.id.tv_city1)
    TextView tvCity1;
    @BindView(R.id.et_xiangxidizhi)
    EditText etXiangxidizhi;
    @BindView(R.id.info_head_layout)
    LinearLayout infoHeadLayout;
    /**
     * This is the logged-in user, read from preferences in init. When none is stored it is null,
     * and submission is blocked.
     */
    private Login_bean.DataInfoBean infoBean;
    @BindView(R.id.et_sexrg)
    RadioGroup et_sexrg;
    private ProgressDialog mDialog;
    /**
     * The Retrofit service is built in init, and add_address depends on it, so init must run
     * first.
     */
    User_Service user_service;

    @Override
    public void initWidget() {
        setContentView(R.layout.add_address);
        ButterKnife.bind(this);
        // EventBus throws if the same subscriber registers twice, so this runs once per instance,
        // and onDestroy undoes it.
        EventBus.getDefault().register(this);
        init();
    }

    private void init(){

        infoBean = (Login_bean.DataInfoBean) PreferenceHelper.getBean(Activity_add_address.this,"user","info");
        infoHeadLayout.setPadding(0, DensityUtils.getStatusBarHeight(this), 0, 0);
        infoToolbarTvContent.setText(getResources().getString(R.string.str_add_address));
        infoToolbarTvSubmit.setText(getResources().getString(R.string.str_save));
        infoToolbarTvSubmit.setVisibility(View.VISIBLE);
        user_service = NetHttpApi.getInstance().getService(User_Service.class);
    }

    @OnClick({R.id.info_toolbar_ib_left,R.id.tv_city1,R.id.info_toolbar_tv_submit})
    public void viewsOnclick(View view) {
        switch (view.getId()) {
            case R.id.tv_city1:
                SystemTool.HideKeyboard(etMobile);
                Dialog_Utils.getCity(this);
                break;
            case R.id.info_toolbar_ib_left:
                IActivityManager.create().finishActivity(this);
                break;
            case R.id.info_toolbar_tv_submit:
                String shr = etShouhuoren.getText().toString().trim();
                String mobile = etMobile.getText().toString().trim();
                String dizhi = etXiangxidizhi.getText().toString().trim();
                String address_City = tvCity1.getText().toString().trim();
                // The gender code defaults to "0" when neither button is checked. For example,
                // with rb2 checked the request carries "2".
                String gender;
                gender = "0";
                if(et_sexrg.getCheckedRadioButtonId() == R.id.et_sex_rb1) {
                    gender = "1";
                }else if(et_sexrg.getCheckedRadioButtonId() == R.id.et_sex_rb2){
                    gender = "2";
                }
                // Trimming makes whitespace-only input count as empty. A missing user is reported
                // before empty fields: with infoBean null and every field blank, the tips_add
                // message shows, not the fill-in message.
                if(shr.equals("")||mobile.equals("")||dizhi.equals("")||address_City.equals("")||infoBean==null){
                    if(infoBean==null){
                        ViewInject.toast(getResources().getString(R.string.tips_add));
                    }else{
                        ViewInject.toast("请填写完整收货信息");
                    }
                }else{
                    // The argument order follows add_address's parameters, not the service call's,
                    // which puts the name before gender and mobile.
                    KLog.i(gender+shr+mobile+dizhi+address_City);
                    //联网提交地址信息
                    add_address(shr, SystemTool.getAppVersion(this),mobile,gender,address_City,dizhi,infoBean.getUser_id());
                }
                break;
        }
    }
    @Subscribe
    public void onEventMainThread(FirstEvent event) {
        String msg = event.getMsg();
        tvCity1.setText(msg);
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    //数据联网
    private void add_address(String shr, String vision,String mobile,String gender,String address_City,String dizhi,String user_id) {
        // The dialog is stored in a field so that both callbacks can dismiss it.
        mDialog = Dialog_Utils.getProgressDialog(this);
        // The service receives the action, version, name, gender, mobile, city, detail and user id
        // in that order, which differs from add_address's own parameter order.
        Call<ResponseBody> call = user_service.Add_address("search_address_add",vision,shr,gender,mobile,address_City,dizhi,user_id);
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    // A null body or a reply that is not JSON throws here and is caught below. In
                    // that case the dialog is dismissed and no toast appears.
                    String res = response.body().string();
                    // optString yields an empty string when "msg" is missing, so the toast then
                    // shows no text.
                    ViewInject.toast(new JSONObject(res).optString("msg"));
                    mDialog.dismiss();
                } catch (Exception e) {
                    e.printStackTrace();
                    mDialog.dismiss();
                }

            }
            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                t.printStackTrace();
                mDialog.dismiss();
                // On a transport failure the form keeps its input, so the user can submit again.
                ViewInject.toast(ViewInject.NETWORK_ERROR);
            }
        });
    }
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("地址添加页面");
        MobclickAgent.onResume(this);
    }

    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("地址添加页面");
        MobclickAgent.onPause(this);
    }
}
