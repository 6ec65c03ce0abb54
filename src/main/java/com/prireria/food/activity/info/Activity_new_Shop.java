/*
 * Shows the shop-favourites screen: it binds its views, fills the toolbar and an address line from
 * the saved location, and opens the map screen from two tappable areas. initWidget sets the layout
 * and binds the views before init runs, because init writes to bound fields. The page is reported
 * to MobclickAgent analytics in onResume and onPause.
 */
package com.prireria.food.activity.info;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.umeng.analytics.MobclickAgent;
import com.prireria.food.R;
import com.prireria.food.activity.Activity_Map;
import com.prireria.food.base.BaseActivity;
import com.prireria.food.bean.Jw_bean;
import com.prireria.food.bean.bean_Food;
import com.prireria.food.util.DensityUtils;
import com.prireria.food.util.PreferenceHelper;

import java.util.ArrayList;

/**
 * 添加收藏的的地址
 */

public class Activity_new_Shop extends BaseActivity {
  @BindView(R.id.info_toolbar_ib_left)
  ImageButton infoToolbarIbLeft;
  @BindView(R.id.info_toolbar_tv_content)
  TextView infoToolbarTvContent;
  @BindView(R.id.info_toolbar_ib_right)
  ImageButton infoToolbarIbRight;
  @BindView(R.id.new_add_shop_select)
  ImageButton newAddShopSelect;
  @BindView(R.id.new_addshop_RecyView)
  RecyclerView newAddshopRecyView;
  @BindView(R.id.info_head_layout)
  LinearLayout infoHeadLayout;
 /**
  * Location bean loaded in init; its address text fills new_add_shop_tv1.
  */
 Jw_bean  jw_bean;
  @BindView(R.id.new_add_shop_tv1)
  TextView new_add_shop_tv1;
  ArrayList<bean_Food> mDataList_food;
  @BindView(R.id.new_add_shop_ry)
  RelativeLayout new_add_shop_ry;

  @Override
  public void initWidget() {
    setContentView(R.layout.new_add_shop);
    // Binding has to follow setContentView, because the views are looked up in the layout that was
    // just set.
    ButterKnife.bind(this);
    init();
  }

  private void init() {
    // Reads the bean saved under "location" and "address"; the cast assumes that a Jw_bean was
    // stored there.
    jw_bean= (Jw_bean) PreferenceHelper.getBean(this, "location", "address");
    infoToolbarTvContent.setText("店铺收藏");
    infoToolbarIbRight.setVisibility(View.VISIBLE);
    infoToolbarIbRight.setImageResource(R.mipmap.ic_scan);
    newAddshopRecyView.setLayoutManager(new LinearLayoutManager(this));
    // Top padding equal to the status bar height pushes the header below the status bar.
    infoHeadLayout.setPadding(0, DensityUtils.getStatusBarHeight(this), 0, 0);
    new_add_shop_tv1.setText(jw_bean.getAddress());
  }

  /**
   * Both ids lead to the same action: the map screen opened with empty address, name and
   * coordinate extras.
   */
  @OnClick({ R.id.new_add_shop_ry,R.id.new_add_shop_select})
  public void Onclick(View v) {
    switch (v.getId()) {
      case R.id.new_add_shop_ry:
        startActivity(new Intent(this, Activity_Map.class).putExtra("address","").putExtra("name","").
            putExtra("lat2","").putExtra("long2","").putExtra("lat1","").putExtra("long1",""));
        break;
      case R.id.new_add_shop_select:
        startActivity(new Intent(this, Activity_Map.class).putExtra("address","").putExtra("name","").
            putExtra("lat2","").putExtra("long2","").putExtra("lat1","").putExtra("long1",""));
        break;
    }
  }

  @Override
  public void onResume() {
    super.onResume();
    // onPageStart and onPageEnd bracket the time spent on this page, so the page name must be the
    // same in both calls.
    MobclickAgent.onPageStart("店铺收藏页面");
    MobclickAgent.onResume(this);
  }

  @Override
  public void onPause() {
    super.onPause();
    MobclickAgent.onPageEnd("店铺收藏页面");
    MobclickAgent.onPause(this);
  }
}
