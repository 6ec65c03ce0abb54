/*
 * Shows a list of search results handed over in the launching Intent and lets the user open an
 * item's details or add one unit of it to the shopping cart. initWidget inflates the layout and
 * binds the views, then calls init. init reads the saved location and user beans from preferences,
 * builds the adapter over the same list it later indexes by click position, and wires the
 * child-click handler. Adding to the cart needs stored user info; without it only a tip is shown.
 * onResume and onPause pair the analytics page start and end calls.
 */
package com.prireria.food.activity;

import android.app.ProgressDialog;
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
import com.prireria.food.adapter.Adapter_Search_list;
import com.prireria.food.base.BaseActivity;
import com.prireria.food.bean.Jw_bean;
import com.prireria.food.bean.Login_bean;
import com.prireria.food.bean.Search_bean;
import com.prireria.food.http.NetHttpApi;
import com.prireria.food.service.ShopCart_Service;
import com.prireria.food.util.DensityUtils;
import com.prireria.food.util.Dialog_Utils;
import com.prireria.food.util.IActivityManager;
import com.prireria.food.util.PreferenceHelper;
import com.prireria.food.util.SystemTool;
import com.prireria.food.util.ViewInject;

import java.util.List;

import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Activity_SerachList extends BaseActivity {


    @BindView(R.id.search_list_view)
    RecyclerView search_list_view;
    @BindView(R.id.info_toolbar_tv_content)
    TextView info_toolbar_tv_content;
    @BindView(R.id.info_toolbar_ib_left)
    ImageButton info_toolbar_ib_left;
    Adapter_Search_list adapterSearchList;
    Login_bean.DataInfoBean infoBean;
    @BindView(R.id.info_head_layout)
    LinearLayout info_head_layout;
    ShopCart_Service shopCart_service;
    /**
     * Stays empty when no user info is stored. The add-to-cart request is only sent when infoBean
     * is non-null, and then it carries the stored user id.
     */
    String uid = "";
    /**
     * Read once in init. Its longitude, latitude and address go with every add-to-cart request, so
     * Add_to_Shop expects a stored location.
     */
    Jw_bean jw_bean;
    /**
     * The adapter is built over this same list instance, so a click position indexes the shown row
     * and the goods id consistently.
     */
    List<Search_bean.DataInfoBean> listObj;
    private ProgressDialog mDialog;

    @Override
    public void initWidget() {
        setContentView(R.layout.search_list);
        // Binding must come before init, because init dereferences the bound views.
        ButterKnife.bind(this);
        init();
    }

    private void init() {
        jw_bean = (Jw_bean) PreferenceHelper.getBean(Activity_SerachList.this, "location", "address");
        shopCart_service = NetHttpApi.getInstance().getService(ShopCart_Service.class);
        // Pads the header by the status bar height so its content starts below the status bar.
        info_head_layout.setPadding(0, DensityUtils.getStatusBarHeight(this), 0, 0);
        info_toolbar_tv_content.setText("搜索结果");
        search_list_view.setLayoutManager(new LinearLayoutManager(this));
        infoBean = (Login_bean.DataInfoBean) PreferenceHelper.getBean(Activity_SerachList.this, "user", "info");
        if (infoBean != null) {
            uid = infoBean.getUser_id();
        }
        // The launching activity must put the result list under the "listobj" extra. The cast is
        // unchecked.
        listObj = (List<Search_bean.DataInfoBean>) getIntent().getSerializableExtra("listobj");
        adapterSearchList = new Adapter_Search_list(R.layout.right_category_item, listObj);
        search_list_view.setAdapter(adapterSearchList);
        adapterSearchList.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = null;
                // Tapping the row body or its image opens the details page for that goods id. The
                // add button instead posts a cart request with quantity "1".
                switch (view.getId()) {
                    case R.id.right_item_ry:
                        intent = new Intent(Activity_SerachList.this, Activity_Food_details.class).putExtra("id", listObj.get(position).getGoods_id());
                        startActivity(intent);
                        break;
                    case R.id.right_item_iv_img:
                        intent = new Intent(Activity_SerachList.this, Activity_Food_details.class).putExtra("id", listObj.get(position).getGoods_id());
                        startActivity(intent);
                        break;
                    case R.id.right_item_btn_add:
                        // With no stored user info, nothing is sent and only the tip text is
                        // shown.
                        if (infoBean == null) {
                            ViewInject.toast(getResources().getString(R.string.tips_add));
                        } else {
                            //请求添加购物车数据
                            Add_to_Shop(SystemTool.getAppVersion(Activity_SerachList.this), "add_to_cart", "1", listObj.get(position).getGoods_id(), uid);
                        }
                        break;
                }
            }
        });
    }

    @OnClick({R.id.info_toolbar_ib_left})
    public void onclck(View view) {
        switch (view.getId()) {
            case R.id.info_toolbar_ib_left:
                IActivityManager.create().finishActivity(Activity_SerachList.this);
                break;
        }
    }

    /**
     * 添加购物车
     */
    private void Add_to_Shop(String version, String step, String number, String goodid, String uid) {
        // The dialog is shown before the request and is dismissed in both the success and the
        // exception branch of onResponse, and in onFailure.
        mDialog = Dialog_Utils.getProgressDialog(this);
        // Coordinates are turned into strings by concatenation with "", so a longitude of 116.4 is
        // sent as "116.4".
        Call<ResponseBody> call = shopCart_service.Add_to_ShopCart("search_flow_cart", version, step, number, goodid, uid, "" + jw_bean.getLongitude(), "" + jw_bean.getLatitude(), jw_bean.getAddress());
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    // Reads the whole body as a string. A null body, which Retrofit gives for
                    // unsuccessful responses, throws and lands in the catch that shows the network
                    // error.
                    String res = response.body().string();
                    JSONObject jsonObject = new JSONObject(res);
                    // The server's msg is shown whether or not the add succeeded. optString yields
                    // an empty string if msg is absent.
                    ViewInject.toast(jsonObject.optString("msg"));
                    mDialog.dismiss();
                } catch (Exception e) {
                    e.printStackTrace();
                    mDialog.dismiss();
                    ViewInject.toast(ViewInject.NETWORK_ERROR);
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                t.printStackTrace();
                mDialog.dismiss();
                ViewInject.toast(ViewInject.NETWORK_ERROR);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // The same page name is passed to onPageEnd in onPause, so each visit is recorded as a
        // pair.
        MobclickAgent.onPageStart("搜索页面");
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("搜索页面");
        MobclickAgent.onPause(this);
    }


}
