/*
 * Edits an existing delivery address passed in as the "bean" intent extra. init prefills the
 * shared address form from that bean, keeps its id and preselects the gender button. The city can
 * then be changed by the picker or by any FirstEvent on the default bus. Submit trims and
 * validates the fields, maps the radio choice to a gender code, and enqueues an asynchronous edit
 * request keyed by the address id. The server's message is then toasted. Unlike the add screen,
 * this one needs no stored user, because the address id identifies the record.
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
import com.prireria.food.bean.Address_bean;
import com.prireria.food.bean.Login_bean;
import com.prireria.food.http.NetHttpApi;
import com.prireria.food.service.User_Service;
import com.prireria.food.util.DensityUtils;
import com.prireria.food.util.Dialog_Utils;
import com.prireria.food.util.FirstEvent;
import com.prireria.food.util.IActivityManager;
import com.prireria.food.util.SystemTool;
import com.prireria.food.util.ViewInject;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Activity_edit_address extends BaseActivity {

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
    private Login_bean.DataInfoBean infoBean;
    /**
     * This is built in init, and edit_address depends on it.
     */
    User_Service user_service;
    @BindView(R.id.et_sexrg)
    RadioGroup et_sexrg;
    private ProgressDialog mDialog;
    /**
     * The bean's getAddress_id(). It stays empty until init runs, and submit
     * refuses while it is empty.
     */
    String address_id = "";
    @Override
    public void initWidget() {
        // The add-address layout is reused here, and init relabels its title with the edit string.
        setContentView(R.layout.add_address);
        ButterKnife.bind(this);
        // EventBus rejects a second registration of the same subscriber, so this is paired with
        // the single unregister in onDestroy.
        EventBus.getDefault().register(this);
        init();
    }

    private void init() {
        infoToolbarTvContent.setText(getResources().getString(R.string.str_edit_address));
        infoToolbarTvSubmit.setText(getResources().getString(R.string.str_save));
        infoToolbarTvSubmit.setVisibility(View.VISIBLE);
        infoHeadLayout.setPadding(0, DensityUtils.getStatusBarHeight(this), 0, 0);
        user_service = NetHttpApi.getInstance().getService(User_Service.class);
        // The extra is required, because every field below is read straight from it.
        Address_bean.DataInfoBean address = (Address_bean.DataInfoBean) getIntent().getSerializableExtra("bean");
        KLog.i(address.getAddress() + address.getCity() + address.getTel());
        tvCity1.setText(address.getAddress_city());
        etMobile.setText(address.getTel());
        etShouhuoren.setText(address.getConsignee());
        etXiangxidizhi.setText(address.getAddress());
        address_id = address.getAddress_id();
        // A sex of "1" checks rb1 and "2" checks rb2. Any other value leaves the group unchecked,
        // so submitting without touching it sends gender "0".
        if (address.getSex().equals("1")) {
            et_sexrg.check(R.id.et_sex_rb1);
        } else if (address.getSex().equals("2")) {
            et_sexrg.check(R.id.et_sex_rb2);
        }

    }

    @OnClick({R.id.info_toolbar_ib_left, R.id.tv_city1, R.id.info_toolbar_tv_submit})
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
                String gender;
                gender = "0";
                if (et_sexrg.getCheckedRadioButtonId() == R.id.et_sex_rb1) {
                    gender = "1";
                } else if (et_sexrg.getCheckedRadioButtonId() == R.id.et_sex_rb2) {
                    gender = "2";
                }
                // All fields are trimmed, so whitespace-only input counts as empty. An empty
                // address_id also blocks the request with the same message.
                if (shr.equals("") || mobile.equals("") || dizhi.equals("") || address_City.equals("") || address_id.equals("")) {
                    ViewInject.toast("请填写完整收货信息");
                } else {
                    // The address id takes the place of the user id sent by the add screen, and
                    // the action string passed below selects the edit operation.
                    KLog.i(gender + shr + mobile + dizhi + address_City);
                    //联网提交地址信息
                    edit_address(shr, SystemTool.getAppVersion(this), mobile, gender, address_City, dizhi, address_id);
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
    private void edit_address(String shr, String vision, String mobile, String gender, String address_City, String dizhi, String address_id) {
        mDialog = Dialog_Utils.getProgressDialog(this);
        // The service receives the action, version, name, gender, mobile, city, detail and address
        // id in that order, which differs from edit_address's own parameter order.
        Call<ResponseBody> call = user_service.Edit_address("search_address_edit", vision, shr, gender, mobile, address_City, dizhi, address_id);
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    // A null body or a reply that is not JSON throws and lands in the catch, which
                    // only dismisses the dialog.
                    String res = response.body().string();
                    KLog.i(res);
                    ViewInject.toast(new JSONObject(res).optString("msg"));
                    mDialog.dismiss();
                } catch (Exception e) {
                    e.printStackTrace();
                    mDialog.dismiss();
                }

            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // On a transport failure the dialog closes and a generic network error toast
                // shows. The form keeps its input, so the user can resubmit.
                t.printStackTrace();
                mDialog.dismiss();
                ViewInject.toast(ViewInject.NETWORK_ERROR);
            }
        });
    }

    public void onResume() {
        super.onResume();
        // This page name must match the one in onPause for the page session to pair up.
        MobclickAgent.onPageStart("地址修改页面");
        MobclickAgent.onResume(this);
    }

    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("地址修改页面");
        MobclickAgent.onPause(this);
    }
}
