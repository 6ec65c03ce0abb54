/*
 * Shows the message centre screen. It sets the info_message layout, binds its views and the back
 * button, pushes the toolbar below the status bar, shows the radio group and hides the toolbar
 * title. The radio group's listener has an empty body, so changing tabs triggers nothing here. The
 * back button closes the activity through IActivityManager, and onResume/onPause report page start
 * and end under one page name.
 */
package com.prireria.food.activity.info;

import android.support.annotation.IdRes;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.umeng.analytics.MobclickAgent;
import com.prireria.food.R;
import com.prireria.food.base.BaseActivity;
import com.prireria.food.util.DensityUtils;
import com.prireria.food.util.IActivityManager;

public class Activity_message extends BaseActivity {
    @BindView(R.id.include_rb1_message)
    RadioButton includeRb1Message;
    @BindView(R.id.include_rb2_message)
    RadioButton includeRb2Message;
    @BindView(R.id.include_rg_message)
    RadioGroup includeRgMessage;
    @BindView(R.id.info_toolbar_ib_left)
    ImageButton infoToolbarIbLeft;
    @BindView(R.id.info_toolbar_tv_content)
    TextView infoToolbarTvContent;
    @BindView(R.id.info_message_toolbar)
    View info_message_toolbar;

    @Override
    public void initWidget() {
        // The layout must be set before ButterKnife.bind so every bound id can be found, and init
        // then uses those fields.
        setContentView(R.layout.info_message);
        ButterKnife.bind(this);
        init();
    }

    @OnClick(R.id.info_toolbar_ib_left)
    public void close(){
        IActivityManager.create().finishActivity(this);
    }

    private void init() {
        // Pads the toolbar by the status bar height so its content sits below the status bar.
        info_message_toolbar.setPadding(0, DensityUtils.getStatusBarHeight(this),0,0);
        includeRgMessage.setVisibility(View.VISIBLE);
        infoToolbarTvContent.setVisibility(View.GONE);
        includeRgMessage.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // The page start here pairs with the page end of the same name in onPause.
        MobclickAgent.onPageStart("消息中心页面");
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("消息中心页面");
        MobclickAgent.onPause(this);
    }
}
