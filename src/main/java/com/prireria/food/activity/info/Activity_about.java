/*
 * Shows a static about screen. initWidget inflates the layout, binds the views, then styles the
 * toolbar, and the back button closes the screen through the shared activity manager. onResume and
 * onPause bracket MobclickAgent page tracking under one page name, so both strings must stay
 * identical for the page visits to pair up.
 */
package com.prireria.food.activity.info;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.umeng.analytics.MobclickAgent;
import com.prireria.food.R;
import com.prireria.food.base.BaseActivity;
import com.prireria.food.util.DensityUtils;
import com.prireria.food.util.IActivityManager;

public class Activity_about extends BaseActivity{
    @BindView(R.id.info_toolbar_ib_left)
    ImageButton infoToolbarIbLeft;
    @BindView(R.id.info_toolbar_tv_content)
    TextView infoToolbarTvContent;
    @BindView(R.id.aboutus_view_toolbar)
    View aboutus_view_toolbar;
    @Override
    public void initWidget() {
        // setContentView must run before ButterKnife.bind, because binding looks up the annotated
        // ids in the inflated layout and fails on any that are absent.
        setContentView(R.layout.about_us);
        ButterKnife.bind(this);
        init();
    }

    @OnClick({R.id.info_toolbar_ib_left})
    public void close() {
        IActivityManager.create().finishActivity(this);
    }
    private void init(){
        // The top padding equals the status bar height, which pushes the toolbar content below the
        // status bar.
        aboutus_view_toolbar.setPadding(0, DensityUtils.getStatusBarHeight(this),0,0);
        aboutus_view_toolbar.setBackgroundColor(Color.parseColor("#FDFAF5"));
        infoToolbarTvContent.setText(getResources().getString(R.string.about_ybj));
    }
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("关于我们页面");
        MobclickAgent.onResume(this);
    }

    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("关于我们页面");
        MobclickAgent.onPause(this);
    }
}
