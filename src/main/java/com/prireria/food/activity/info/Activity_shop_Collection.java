/*
 * Sets up the product collection screen. It titles the toolbar, pads the header for the status bar
 * and gives the list a vertical linear layout. It routes the back button to IActivityManager and
 * the new button to Activity_new_Shop. Resume and pause report the page start and end to analytics
 * under one page name.
 */
package com.prireria.food.activity.info;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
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

/**
 * 商品收藏界面
 */
public class Activity_shop_Collection extends BaseActivity {


    @BindView(R.id.shop_collection_headview)
    View infoHeadLayout;
    @BindView(R.id.info_toolbar_ib_left)
    ImageButton infoToolbarIbLeft;
    @BindView(R.id.info_toolbar_tv_content)
    TextView infoToolbarTvContent;
    @BindView(R.id.shop_collection_RecyView)
    RecyclerView shopCollectionRecyView;

    @Override
    public void initWidget() {
        setContentView(R.layout.shop_collection);
        ButterKnife.bind(this);
        init();
    }

    /**
     * shop_collection_ibnew has no field in this class; it is bound only so that this handler
     * receives its clicks.
     */
    @OnClick({R.id.info_toolbar_ib_left, R.id.shop_collection_ibnew})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.info_toolbar_ib_left:
                IActivityManager.create().finishActivity(this);
                break;
            case R.id.shop_collection_ibnew: {
                startActivity(new Intent(this, Activity_new_Shop.class));
            }
            break;
        }
    }

    private void init() {
        infoToolbarTvContent.setText(getResources().getString(R.string.str_collection));
        // The top padding equals the status bar height, which keeps the toolbar content below the
        // status bar.
        infoHeadLayout.setPadding(0, DensityUtils.getStatusBarHeight(this), 0, 0);
        shopCollectionRecyView.setLayoutManager(new LinearLayoutManager(this));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Pairs with the onPageEnd call in onPause under the same page name.
        MobclickAgent.onPageStart("商品收藏页面");
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("商品收藏页面");
        MobclickAgent.onPause(this);
    }
}
