/*
 * Runs the franchise form. submit() checks the trimmed name and phone, shows a progress dialog,
 * and queues one Retrofit call with all five fields plus fixed form values. The three optional
 * fields are sent even when empty. Each callback path dismisses the dialog. A readable reply is
 * stripped to its visible text and toasted; a network failure gives a fixed retry message.
 */
package com.prireria.food.activity.info;

import android.app.ProgressDialog;
import android.text.Html;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.umeng.analytics.MobclickAgent;
import com.prireria.food.R;
import com.prireria.food.base.BaseActivity;
import com.prireria.food.http.NetHttpApi;
import com.prireria.food.service.Join_Service;
import com.prireria.food.util.DensityUtils;
import com.prireria.food.util.Dialog_Utils;
import com.prireria.food.util.IActivityManager;
import com.prireria.food.util.StringUtils;
import com.prireria.food.util.ViewInject;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Franchise application form (我要加盟). It is posted to the join form through Join_Service, and the
 * text of the reply page is shown as a toast.
 */
public class Activity_Join extends BaseActivity {
    @BindView(R.id.info_head_layout)
    LinearLayout infoHeadLayout;
    @BindView(R.id.info_toolbar_ib_left)
    ImageButton infoToolbarIbLeft;
    @BindView(R.id.info_toolbar_tv_content)
    TextView infoToolbarTvContent;
    @BindView(R.id.join_et_name)
    EditText joinEtName;
    @BindView(R.id.join_et_tel)
    EditText joinEtTel;
    @BindView(R.id.join_et_termin)
    EditText joinEtTermin;
    @BindView(R.id.join_et_bereich)
    EditText joinEtBereich;
    @BindView(R.id.join_et_budget)
    EditText joinEtBudget;
    @BindView(R.id.join_btn_submit)
    Button joinBtnSubmit;
    /**
     * Created in submit() and dismissed by whichever callback ends that call.
     */
    private ProgressDialog mDialog;

    @Override
    public void initWidget() {
        setContentView(R.layout.join);
        ButterKnife.bind(this);
        infoHeadLayout.setPadding(0, DensityUtils.getStatusBarHeight(this), 0, 0);//顶部适配
        infoToolbarTvContent.setText("我要加盟");
    }

    @OnClick(R.id.info_toolbar_ib_left)
    public void close() {
        IActivityManager.create().finishActivity(this);
    }

    @OnClick(R.id.join_btn_submit)
    public void submit() {
        // Trimmed, so a name made only of spaces counts as empty and is rejected below.
        String name = joinEtName.getText().toString().trim();
        String tel = joinEtTel.getText().toString().trim();
        // Name and phone are required; nothing is sent without them.
        if (StringUtils.isEmpty(name)) {
            ViewInject.toast("请填写姓名");
            return;
        }
        // Also reached with an empty phone once the name passes. What counts as valid is decided
        // by StringUtils.isPhone.
        if (!StringUtils.isPhone(tel)) {
            ViewInject.toast("请输入正确手机号码");
            return;
        }
        // Shown before the request is queued, so it covers the whole wait.
        mDialog = Dialog_Utils.getProgressDialog(this);
        // The form's fixed DedeCMS values: field list, its hash, action, form id and step.
        Call<ResponseBody> call = NetHttpApi.getInstance().getService(Join_Service.class).Join(name, tel,
                joinEtTermin.getText().toString().trim(), joinEtBereich.getText().toString().trim(),
                joinEtBudget.getText().toString().trim(),
                "name,text;tel,text;termin,text;bereich,text;budget,text",
                "82cdff481abc62eccafae4a08b823b79", "post", "1", "2");
        // enqueue runs the request off the main thread. Retrofit on Android delivers these
        // callbacks on the main thread, so toasts and dismiss are called directly.
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    // The reply is read whole into one string. For example,
                    // "<head><title>t</title></head><p>已提交</p>" becomes "已提交" once the head block
                    // and then the tags are removed.
                    String res = response.body().string();
                    // The reply is a message page: drop head/script/style, then the tags.
                    ViewInject.toast(Html.fromHtml(res.replaceAll("(?is)<(head|script|style)[^>]*>.*?</\\1>", "")).toString().trim());
                    mDialog.dismiss();
                } catch (Exception e) {
                    e.printStackTrace();
                    mDialog.dismiss();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // Covers network errors and calls that never got a reply. The dialog goes first,
                // then the generic retry toast.
                t.printStackTrace();
                mDialog.dismiss();
                ViewInject.toast("提交失败，请稍后再试");
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // The same page name is used in onPause so that Umeng pairs the start with its end.
        MobclickAgent.onPageStart("我要加盟页面");
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("我要加盟页面");
        MobclickAgent.onPause(this);
    }
}
