/*
 * Lets the user change their nickname. initWidget inflates the layout, binds views and runs init,
 * which pads the header by the status-bar height, shows the submit button, creates the
 * User_Service and loads the saved login bean. On submit, the trimmed name goes to save_name,
 * which sends it with the saved sex, birthday and user id. The reply's info.data_info is parsed
 * into a DataInfoBean; a non-empty user id means success, so that bean replaces the saved one and
 * a SecondEvent carrying the new name is posted on EventBus. Page time is reported to
 * MobclickAgent in onResume and onPause.
 */
package com.prireria.food.activity.info;

import android.app.ProgressDialog;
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
import com.prireria.food.util.SecondEvent;
import com.prireria.food.util.ViewInject;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Activity_Editname extends BaseActivity {


    @BindView(R.id.info_toolbar_ib_left)
    ImageButton infoToolbarIbLeft;
    @BindView(R.id.info_toolbar_tv_content)
    TextView infoToolbarTvContent;
    @BindView(R.id.info_toolbar_ib_right)
    ImageButton infoToolbarIbRight;
    @BindView(R.id.info_toolbar_tv_submit)
    Button infoToolbarTvSubmit;
    @BindView(R.id.edit_nc_et)
    EditText editNcEt;
    @BindView(R.id.edit_nc_clear)
    ImageButton editNcClear;
    @BindView(R.id.info_head_layout)
    LinearLayout infoHeadLayout;
    /**
     * Shown when save_name starts and dismissed in every outcome of the request: success, parse
     * error or network failure.
     */
    private ProgressDialog mDialog;
    User_Service user_service;
    Login_bean.DataInfoBean infoBean;

    @Override
    public void initWidget() {
        setContentView(R.layout.edit_name);
        ButterKnife.bind(this);
        init();
    }

    private void init() {
        infoHeadLayout.setPadding(0, DensityUtils.getStatusBarHeight(this), 0, 0);//顶部适配
        infoToolbarTvSubmit.setVisibility(View.VISIBLE);
        infoToolbarTvContent.setText(getResources().getString(R.string.str_edit_name));
        user_service = NetHttpApi.getInstance().getService(User_Service.class);

        // Saved login info. save_name reads its user id, sex and birthday from it.
        infoBean = (Login_bean.DataInfoBean) PreferenceHelper.getBean(this, "user", "info");
    }

    @OnClick({R.id.edit_nc_clear, R.id.info_toolbar_ib_left, R.id.info_toolbar_tv_submit})
    public void viewsOnclick(View view) {
        switch (view.getId()) {
            case R.id.edit_nc_clear:
                editNcEt.setText("");
                break;
            case R.id.info_toolbar_ib_left:
                IActivityManager.create().finishActivity(this);
                break;
            case R.id.info_toolbar_tv_submit:
                File path = new File("/storage/emulated/0/GuoXin/123456789.jpg");/*头像*/
                // This multipart text part carries the literal "uploadForm" and is sent as the
                // first part of the same call that can carry an avatar.
                RequestBody requestFile =
                        RequestBody.create(MediaType.parse("multipart/form-data"), "uploadForm");
                // No avatar part is sent (Retrofit skips a null part), so renaming keeps the saved
                // avatar.
                // A blank or whitespace-only name is not sent at all. The trimmed text is what
                // gets submitted.
                if (!editNcEt.getText().toString().trim().equals("")) {
                    save_name(requestFile, null, editNcEt.getText().toString().trim(), infoBean.getUser_id());
                }

                break;
        }
    }

    /**
     * The saved sex and birthday are sent along with the new name, so those fields are resubmitted
     * unchanged; id is the user whose profile is edited.
     */
    private void save_name(RequestBody requestFile, MultipartBody.Part avatarPart, String name, String id) {

        mDialog = Dialog_Utils.getProgressDialog(this);
        // The action string and the "1.0" version are fixed literals for this request.
        Call<ResponseBody> call = user_service.upLoadsImg(requestFile, avatarPart, "search_users_edit", "1.0",
                name, infoBean.getSex(),infoBean.getBirthday(), id);
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    // On a non-success HTTP status Retrofit leaves body() null, so this throws and
                    // the catch shows the failure toast.
                    String res = response.body().string();
                    JSONObject jsonObject = new JSONObject(res);
                    // A reply without info makes optJSONObject return null, so the next line
                    // throws; a missing data_info throws there too, and both cases end in the
                    // catch.
                    JSONObject jsonObject1 = jsonObject.optJSONObject("info");
                    Gson gson = new Gson();
                    Login_bean.DataInfoBean d = gson.fromJson(jsonObject1.getJSONObject("data_info").toString(), Login_bean.DataInfoBean.class);
                    mDialog.dismiss();
                    // An empty user id in the reply counts as a failed edit, and nothing is saved.
                    if(!d.getUser_id().equals("")){
                        ViewInject.toast("修改成功");
                        // Replacing the saved "user"/"info" bean means later reads, including init
                        // on the next visit, see the new name; the SecondEvent carries that name
                        // to any EventBus subscriber.
                        PreferenceHelper.putBean(Activity_Editname.this, "user", "info", d);
                        EventBus.getDefault().post(new SecondEvent(d.getUser_name()));
                    }else{
                        ViewInject.toast("修改失败");
                    }

                } catch (Exception e) {
                    mDialog.dismiss();
                    e.printStackTrace();
                    ViewInject.toast("修改失败");
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // Only transport failures reach here; the request is not retried, and the name
                // field keeps its text.
                t.printStackTrace();
                mDialog.dismiss();
                ViewInject.toast(ViewInject.NETWORK_ERROR);
            }
        });

    }
    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("昵称修改页面"); //统计页面
        MobclickAgent.onResume(this);          //统计时长
    }
    @Override

    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("昵称修改页面");

        MobclickAgent.onPause(this);
    }
}
