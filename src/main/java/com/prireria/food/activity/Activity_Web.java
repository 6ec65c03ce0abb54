package com.prireria.food.activity;

import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.umeng.analytics.MobclickAgent;
import com.prireria.food.R;
import com.prireria.food.base.BaseActivity;
import com.prireria.food.util.DensityUtils;
import com.prireria.food.util.IActivityManager;

/**
 * Web page screen: shows the page given as the "url" extra (a banner link) under the app's toolbar.
 */
public class Activity_Web extends BaseActivity {
    @BindView(R.id.info_head_layout)
    LinearLayout infoHeadLayout;
    @BindView(R.id.info_toolbar_ib_left)
    ImageButton infoToolbarIbLeft;
    @BindView(R.id.web_view)
    WebView webView;

    @Override
    public void initWidget() {
        setContentView(R.layout.web);
        ButterKnife.bind(this);
        init();
    }

    private void init() {
        infoHeadLayout.setPadding(0, DensityUtils.getStatusBarHeight(this), 0, 0);//顶部适配
        // Links inside the page open in this WebView instead of an outside browser.
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(getIntent().getStringExtra("url"));
    }

    @OnClick(R.id.info_toolbar_ib_left)
    public void close() {
        IActivityManager.create().finishActivity(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("网页页面");
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("网页页面");
        MobclickAgent.onPause(this);
    }
}
