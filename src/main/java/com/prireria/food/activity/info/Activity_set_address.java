/*
 * Shows the signed-in user's saved delivery addresses in a list and lets the user add or edit
 * them, or choose one when the screen is opened as a picker. Setup reads the stored login info.
 * When it exists, the presenter fetches the list, and loadSuccess builds a new adapter with row
 * and child click handlers. When it is missing, set_address_ly stays visible and the add button
 * only shows a toast. The list is fetched again on each resume, and with the boolean extra "flag"
 * set, tapping a row returns it to the caller with result code 2.
 */
package com.prireria.food.activity.info;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.umeng.analytics.MobclickAgent;
import com.prireria.food.R;
import com.prireria.food.adapter.Adapter_setAddress;
import com.prireria.food.base.BaseActivity;
import com.prireria.food.bean.Address_bean;
import com.prireria.food.bean.Login_bean;
import com.prireria.food.iview.Address_View;
import com.prireria.food.presenter.Address_Presenter;
import com.prireria.food.util.DensityUtils;
import com.prireria.food.util.IActivityManager;
import com.prireria.food.util.PreferenceHelper;
import com.prireria.food.util.SystemTool;
import com.prireria.food.util.ViewInject;

/**
 * 设置收货地址
 */
public class Activity_set_address extends BaseActivity implements Address_View {

    @BindView(R.id.info_toolbar_ib_left)
    ImageButton infoToolbarIbLeft;
    @BindView(R.id.info_toolbar_tv_content)
    TextView infoToolbarTvContent;
    @BindView(R.id.set_address_RecyView)
    RecyclerView setAddressRecyView;
    @BindView(R.id.set_address_ibnew)
    Button setAddressIbnew;
    @BindView(R.id.set_address_headview)
    View infoHeadLayout;
    @BindView(R.id.set_address_ly)
    LinearLayout set_address_ly;


    Address_Presenter<Activity_set_address> address_presenter;
    /**
     * Read once in init from preferences under "user"/"info". Null means no stored user, which
     * blocks list loading, adding and the reload in onResume.
     */
    private Login_bean.DataInfoBean infoBean;

    Adapter_setAddress adapter_setAddress;

    @Override
    public void initWidget() {
        // The layout must be set and views bound before init runs, because init uses the bound
        // fields.
        setContentView(R.layout.set_address);
        ButterKnife.bind(this);
        init();
    }


    private void init() {
        infoToolbarTvContent.setText(getResources().getString(R.string.str_setaddress));
        // Pads the header's top by the status bar height so the toolbar content sits below the
        // status bar.
        infoHeadLayout.setPadding(0, DensityUtils.getStatusBarHeight(this), 0, 0);
        infoBean = (Login_bean.DataInfoBean) PreferenceHelper.getBean(this, "user", "info");
        setAddressRecyView.setLayoutManager(new LinearLayoutManager(this));
        // Both arguments are this activity, which implements Address_View and so receives
        // loadSuccess and showMsg.
        address_presenter = new Address_Presenter<>(this, this);
        if (infoBean != null) {
            // The request takes the app version and the stored user id. The layout set_address_ly
            // is hidden when a user exists and shown when none does.
            address_presenter.getAddress_list(SystemTool.getAppVersion(this), infoBean.getUser_id());
            set_address_ly.setVisibility(View.GONE);
        } else {
            set_address_ly.setVisibility(View.VISIBLE);
        }


    }

    @OnClick({R.id.info_toolbar_ib_left, R.id.set_address_ibnew})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.info_toolbar_ib_left:
                // Back closes the screen through IActivityManager rather than calling finish
                // directly.
                IActivityManager.create().finishActivity(this);
                break;
            case R.id.set_address_ibnew:
                // Adding an address needs stored login info; without it only the tips_add toast
                // appears.
                if (infoBean != null) {
                    startActivity(new Intent(this, Activity_add_address.class));
                } else {
                    ViewInject.toast(getResources().getString(R.string.tips_add));
                }
                break;
        }
    }

    @Override
    public void showMsg(String msg) {

    }

    @Override
    public void loadSuccess(Address_bean bean) {
        // Each successful load replaces the adapter, so a selected position from an earlier load
        // is not carried over.
        adapter_setAddress = new Adapter_setAddress(R.layout.set_address_item, bean.getData_info());
        setAddressRecyView.setAdapter(adapter_setAddress);


        adapter_setAddress.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                adapter_setAddress.setSelectedPosition(position);
                // Marks the tapped row as selected, then redraws every row so the change shows.
                adapter_setAddress.notifyDataSetChanged();

                // Only a caller that passed "flag" as true gets a result; otherwise a tap just
                // changes the selection.
                if (getIntent().getBooleanExtra("flag", false)) {
                    Intent i = new Intent();
                    // "ads" joins city and address with no separator, so city "A" and address "B"
                    // give "AB". "ads_id" carries that row's address id.
                    i.putExtra("ads", adapter_setAddress.getData().get(position).getAddress_city()+adapter_setAddress.getData().get(position).getAddress());
                    i.putExtra("ads_id", adapter_setAddress.getData().get(position).getAddress_id());
                    setResult(2, i);
                    // The same id and joined address are also saved under "user"/"address", so the
                    // choice stays stored after this screen closes.
                    Address_bean.DataInfoBean ad = new Address_bean.DataInfoBean();
                    ad.setAddress_id(adapter_setAddress.getData().get(position).getAddress_id());
                    ad.setAddress(adapter_setAddress.getData().get(position).getAddress_city()+adapter_setAddress.getData().get(position).getAddress());
                    PreferenceHelper.putBean(Activity_set_address.this, "user", "address", ad);
                    finish();
                }

            }
        });

        adapter_setAddress.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Tapping a child view inside a row opens the edit screen with that row's bean as
                // the "bean" extra.
                Address_bean.DataInfoBean infoBean = (Address_bean.DataInfoBean) adapter.getData().get(position);
                startActivity(new Intent(Activity_set_address.this, Activity_edit_address.class).putExtra("bean", infoBean));
            }
        });


    }

    @Override
    protected void onResume() {
        super.onResume();
        // Page start and end are reported under the same page name in onResume and onPause so the
        // analytics pair matches.
        MobclickAgent.onPageStart("收货地址管理页面");
        MobclickAgent.onResume(this);
        if (infoBean != null) {
            // Reloads on every resume, so addresses added or edited on other screens appear on
            // return.
            address_presenter.getAddress_list(SystemTool.getAppVersion(this), infoBean.getUser_id());

        }
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("收货地址管理页面");
        MobclickAgent.onPause(this);
    }
}
