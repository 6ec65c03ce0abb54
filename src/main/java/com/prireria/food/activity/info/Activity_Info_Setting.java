/*
 * Sets up the settings screen. It pads the header below the status bar, titles it, and fills a
 * vertical RecyclerView with two fixed rows. Child clicks are dispatched by row position. Logging
 * out overwrites two preference keys under "user" with empty strings, toasts, and finishes through
 * IActivityManager. Umeng page timing starts in onResume and ends in onPause under the same page
 * name.
 */
package com.prireria.food.activity.info;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.umeng.analytics.MobclickAgent;
import com.prireria.food.R;
import com.prireria.food.adapter.Adapter_setting_list;
import com.prireria.food.base.BaseActivity;
import com.prireria.food.bean.bean_Hmenus;
import com.prireria.food.util.DensityUtils;
import com.prireria.food.util.IActivityManager;
import com.prireria.food.util.PreferenceHelper;
import com.prireria.food.util.ViewInject;

import java.util.ArrayList;
import java.util.List;

/**
 * Settings screen: 关于我们 opens Activity_about, 退出登录 forgets the saved user and closes the screen.
 */
public class Activity_Info_Setting extends BaseActivity {
    @BindView(R.id.info_head_layout)
    LinearLayout infoHeadLayout;
    @BindView(R.id.info_toolbar_ib_left)
    ImageButton infoToolbarIbLeft;
    @BindView(R.id.info_toolbar_tv_content)
    TextView infoToolbarTvContent;
    @BindView(R.id.info_setting_RecyView)
    RecyclerView infoSettingRecyView;
    /**
     * Created in init(). The order of its rows is what the position switch depends on.
     */
    Adapter_setting_list adapter_setting_list;

    @Override
    public void initWidget() {
        setContentView(R.layout.info_setting);
        ButterKnife.bind(this);
        init();
    }

    private void init() {
        // The top padding equals the status bar height, so the header starts below the bar instead
        // of under it.
        infoHeadLayout.setPadding(0, DensityUtils.getStatusBarHeight(this), 0, 0);//顶部适配
        infoToolbarTvContent.setText("设置");
        infoSettingRecyView.setLayoutManager(new LinearLayoutManager(this));
        // Row order is the contract with the switch below. Inserting an item before "退出登录" would
        // make position 1 open a different action.
        List<bean_Hmenus> list = new ArrayList<>();
        list.add(new bean_Hmenus("关于我们"));
        list.add(new bean_Hmenus("退出登录"));
        adapter_setting_list = new Adapter_setting_list(R.layout.info_setting_item, list);
        infoSettingRecyView.setAdapter(adapter_setting_list);
        // In BaseQuickAdapter this listener fires only for child views that the adapter registers
        // for clicks, not for taps on the whole row.
        adapter_setting_list.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Positions other than 0 and 1 fall through and do nothing.
                switch (position) {
                    case 0:
                        startActivity(new Intent(Activity_Info_Setting.this, Activity_about.class));
                        break;
                    case 1:
                        // A plain string under ("user","info") reads back as no user (getBean gives null);
                        // the same forgets the delivery address that user picked for the cart.
                        PreferenceHelper.write(Activity_Info_Setting.this, "user", "info", "");
                        // Both keys are written before the toast and finish, so the cleared state
                        // is stored before the screen closes.
                        PreferenceHelper.write(Activity_Info_Setting.this, "user", "address", "");
                        ViewInject.toast("已退出登录");
                        IActivityManager.create().finishActivity(Activity_Info_Setting.this);
                        break;
                }
            }
        });
    }

    @OnClick(R.id.info_toolbar_ib_left)
    public void close() {
        IActivityManager.create().finishActivity(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The same page name must be passed to onPageStart and onPageEnd so that Umeng can pair
        // the start with its end.
        MobclickAgent.onPageStart("设置页面");
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("设置页面");
        MobclickAgent.onPause(this);
    }
}
