/*
 * Lets the user set a new password for the phone number passed in the launching intent. After
 * binding, init shows the submit button, sets the title and obtains the user service. Tapping
 * submit sends the trimmed text and the app version through save_pwd. A reply whose msg matches
 * the success text opens the login screen and closes this one. The left button closes the screen,
 * and the clear button empties the field. A progress dialog covers the request and is dismissed on
 * every outcome.
 */
package com.prireria.food.activity.info;

import android.app.ProgressDialog;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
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
import com.prireria.food.bean.Login_bean;
import com.prireria.food.http.NetHttpApi;
import com.prireria.food.service.User_Service;
import com.prireria.food.util.DensityUtils;
import com.prireria.food.util.Dialog_Utils;
import com.prireria.food.util.IActivityManager;
import com.prireria.food.util.PreferenceHelper;
import com.prireria.food.util.SystemTool;
import com.prireria.food.util.ViewInject;

import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Activity_pwd extends BaseActivity {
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
   * A new dialog is created by save_pwd for each request and is dismissed on each callback path.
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
    infoHeadLayout.setPadding(0, DensityUtils.getStatusBarHeight(this), 0, 0);
    infoToolbarTvSubmit.setVisibility(View.VISIBLE);
    infoToolbarTvContent.setText("设置新密码");
    user_service=NetHttpApi.getInstance().getService(User_Service.class);
    infoBean = (Login_bean.DataInfoBean)PreferenceHelper.getBean(this,"user","info");
    // The visible-password input type shows the typed characters instead of masking them.
    editNcEt.setInputType(EditorInfo.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
  }

  @OnClick({R.id.info_toolbar_ib_left, R.id.edit_nc_clear,R.id.info_toolbar_tv_submit})
  public void viewsOnclick(View view) {
    switch (view.getId()) {
      case R.id.info_toolbar_ib_left:
        IActivityManager.create().finishActivity(this);
        break;
      case R.id.edit_nc_clear:
        editNcEt.setText("");
        break;
      case R.id.info_toolbar_tv_submit:
        // An empty or all-space entry is ignored, with no request and no message.
        if(!editNcEt.getText().toString().trim().equals("")) {
          // The phone number must be supplied as the "phone" extra by the screen that started this
          // activity.
          save_pwd(getIntent().getStringExtra("phone"), SystemTool.getAppVersion(this),editNcEt.getText().toString().trim());
        }
        break;
    }
  }
  private void save_pwd(String  phone,String app_version,String new_password) {
    mDialog = Dialog_Utils.getProgressDialog(this);
    Call<ResponseBody> call = user_service.NewPwd("search_users_add", app_version, "pass", phone, new_password);
    // enqueue runs the call asynchronously, and Retrofit on Android delivers the callbacks on the
    // main thread, so the toasts and activity calls inside run on the UI thread.
    call.enqueue(new Callback<ResponseBody>() {

      @Override
      public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        try {
          // On a non-successful HTTP response, body() is null, so this throws and the catch
          // reports a network error.
          String res = response.body().string();
          KLog.i(res);
          JSONObject jsonObject = new JSONObject(res);
          // The server's msg is shown whether or not the change succeeded; if msg is absent,
          // optString gives an empty string.
          ViewInject.toast(jsonObject.optString("msg"));
          // Success is detected only by an exact text match on msg, so any other wording leaves
          // the user on this screen.
          if(jsonObject.optString("msg").equals("修改成功")){
            startActivity(new Intent(Activity_pwd.this, Activity_Login.class));
            IActivityManager.create().finishActivity(Activity_pwd.this);
          }
          // Dismissed after the possible finish so that the dialog is closed on the success path
          // as well.
          mDialog.dismiss();
        } catch (Exception e) {
           e.printStackTrace();
          mDialog.dismiss();
          ViewInject.toast(ViewInject.NETWORK_ERROR);
        }
      }
      @Override
      public void onFailure(Call<ResponseBody> call, Throwable t) {
        // Runs on transport failures such as no connection; closing the dialog keeps the screen
        // from being left blocked.
        t.printStackTrace();
        mDialog.dismiss();
        ViewInject.toast(ViewInject.NETWORK_ERROR);
      }
    });
  }

  @Override
  public void onResume() {
    super.onResume();
    MobclickAgent.onPageStart("设置新密码页面");
    MobclickAgent.onResume(this);
  }

  @Override
  public void onPause() {
    super.onPause();
    MobclickAgent.onPageEnd("设置新密码页面");
    MobclickAgent.onPause(this);
  }
}
