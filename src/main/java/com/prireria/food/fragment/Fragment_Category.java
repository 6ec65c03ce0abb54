/*
 * Category screen: a left list of categories and a right list of goods, both requested with the
 * stored location's coordinates and address. On first creation and on each resume it reads that
 * location, shows its name and asks the category presenter for categories. The categories callback
 * rebuilds the left list and asks for the first category's first page of goods. The goods callback
 * either replaces the right adapter or appends, depending on the shared page counter, and reaching
 * the bottom requests the next page. A goods row's add button posts an add-to-cart request for a
 * logged-in user; any other child click opens the goods details.
 */
package com.prireria.food.fragment;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.socks.library.KLog;
import com.umeng.analytics.MobclickAgent;
import com.prireria.food.R;
import com.prireria.food.activity.Activity_Food_details;
import com.prireria.food.activity.Activity_Search;
import com.prireria.food.activity.info.Activity_location;
import com.prireria.food.adapter.Adapter_Category_left;
import com.prireria.food.adapter.Adapter_Category_right;
import com.prireria.food.base.BaseFragment;
import com.prireria.food.bean.Food_fl_bean;
import com.prireria.food.bean.Food_list_bean;
import com.prireria.food.bean.Jw_bean;
import com.prireria.food.bean.Login_bean;
import com.prireria.food.http.NetHttpApi;
import com.prireria.food.iview.Food_fl_View;
import com.prireria.food.iview.Food_list_View;
import com.prireria.food.presenter.Food_fl_Presenter;
import com.prireria.food.presenter.Food_list_Presenter;
import com.prireria.food.service.ShopCart_Service;
import com.prireria.food.util.DensityUtils;
import com.prireria.food.util.Dialog_Utils;
import com.prireria.food.util.PreferenceHelper;
import com.prireria.food.util.SystemTool;
import com.prireria.food.util.ViewInject;
import com.prireria.food.view.SuperRecycler;

import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Fragment_Category extends BaseFragment implements Food_fl_View, Food_list_View {
    @BindView(R.id.cg_toolbar_tv_content)
    TextView cg_toolbar_tv_content;
    @BindView(R.id.category_left_menu)
    RecyclerView categoryLeftMenu;
    @BindView(R.id.category_right_menu)
    SuperRecycler categoryRightMenu;
    @BindView(R.id.category_head_layout)
    LinearLayout categoryHeadLayout;
    /**
     * Both presenters report back through this fragment's loadSuccess overloads, one for
     * categories and one for goods.
     */
    private Food_fl_Presenter<Fragment_Category> fl_presenter;
    private Food_list_Presenter<Fragment_Category> list_presenter;
    Adapter_Category_left adapter_category_left;
    Adapter_Category_right adapter_category_right;
    ShopCart_Service shopCart_service;
    /**
     * Null when no user is stored; the add-to-cart click checks it and shows a login tip instead
     * of sending a request.
     */
    Login_bean.DataInfoBean infoBean;
    private String uid;
    Jw_bean jw_bean;
    private ProgressDialog mDialog;
    /**
     * Page shared by the bottom callback and the goods callback: 1 makes the next goods result
     * build a fresh right adapter, and any higher value makes it append.
     */
    private int page=1;

    @Nullable
    @Override
    protected View inflaterView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_category, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        init();
    }

    private void init() {
        infoBean = (Login_bean.DataInfoBean) PreferenceHelper.getBean(getActivity(), "user", "info");
        if (infoBean != null) {
            uid = infoBean.getUser_id();
        }
        // Pads the header by the status bar height so the toolbar content sits below the status
        // bar.
        categoryHeadLayout.setPadding(0, DensityUtils.getStatusBarHeight(getActivity()), 0, 0);
        categoryLeftMenu.setLayoutManager(new LinearLayoutManager(getActivity()));


        //添加购物车
        shopCart_service = NetHttpApi.getInstance().getService(ShopCart_Service.class);

        // 获得经纬度
        jw_bean = (Jw_bean) PreferenceHelper.getBean(getActivity(), "location", "address");
        // The stored location supplies this toolbar text and the longitude, latitude and address
        // sent with every request in this class. The text is limited to six ems.
        cg_toolbar_tv_content.setText(jw_bean.getName());
        cg_toolbar_tv_content.setMaxEms(6);

        fl_presenter = new Food_fl_Presenter<>(getActivity(), this);
        list_presenter = new Food_list_Presenter<>(getActivity(), this);

        //分类获取商品
        fl_presenter.getFood_fl(SystemTool.getAppVersion(getActivity()), jw_bean.getLongitude() + "", jw_bean.getLatitude() + "", jw_bean.getAddress());

        categoryRightMenu.setLayoutManager(new LinearLayoutManager(getActivity()));
        categoryRightMenu.setOnBottomCallback(new SuperRecycler.OnBottomCallback() {
            @Override
            public void onBottom() {
                // Uses the category of the first goods item already shown. Page is raised before
                // the call, so after the first load it asks for page 2 with 20 items.
                Food_list_bean.DataInfoBean bn= adapter_category_right.getData().get(0);
                page++;
                list_presenter.getFood_list_next(SystemTool.getAppVersion(getActivity()),bn.getCat_id(),"",page+"","20",jw_bean.getLongitude()+"",jw_bean.getLatitude()+"",jw_bean.getAddress());
            }
        });

    }

    /**
     * Clicks on both views are wired by the generated binding with a debouncing listener.
     */
    @OnClick({R.id.cg_toolbar_ib_search, R.id.cg_toolbar_tv_content})
    public void Onclick(View v) {
        switch (v.getId()) {
            case R.id.cg_toolbar_tv_content://地址选择
                startActivity(new Intent(getActivity(), Activity_location.class));
                break;
            case R.id.cg_toolbar_ib_search://进入搜索
                startActivity(new Intent(getActivity(), Activity_Search.class));
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-reads the location so a place chosen in the location screen shows on return, and the
        // categories load again for it.
        jw_bean = (Jw_bean) PreferenceHelper.getBean(getActivity(), "location", "address");
        cg_toolbar_tv_content.setText(jw_bean.getName());
        fl_presenter.getFood_fl(SystemTool.getAppVersion(getActivity()), jw_bean.getLongitude() + "", jw_bean.getLatitude() + "", jw_bean.getAddress());
        // Page start and page end are paired across onResume and onPause for analytics.
        MobclickAgent.onPageStart("产品页面");
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("产品页面");
    }

    @Override
    public void showMsg(String msg) {

    }

    @Override
    public void loadSuccess(final Food_fl_bean bean) {
        // A new left adapter is built on every categories result, so a reload on resume also
        // clears the selection it held.
        adapter_category_left = new Adapter_Category_left(R.layout.left_category_item, bean.getData_info());
        categoryLeftMenu.setAdapter(adapter_category_left);

        // Loads the first category's goods at once, from the first page again on a reload, and
        // only when there is a category.
        page = 1;
        if (bean.getData_info().size() > 0) {
            list_presenter.getFood_list(SystemTool.getAppVersion(getActivity()), bean.getData_info().get(0).getCat_id(), "", page + "", "20", jw_bean.getLongitude() + "", jw_bean.getLatitude() + "", jw_bean.getAddress());
        }
        // A category tap sets page to 1 so its goods replace the right list. It then marks the
        // tapped row and redraws the whole left list.
        adapter_category_left.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                page=1;
                adapter_category_left.setSelectedPosition(position);
                adapter_category_left.notifyDataSetChanged();
                list_presenter.getFood_list(SystemTool.getAppVersion(getActivity()), bean.getData_info().get(position).getCat_id(), "", "", "", jw_bean.getLongitude() + "", jw_bean.getLatitude() + "", jw_bean.getAddress());
            }
        });
    }

    @Override
    public void loadSuccess(Food_list_bean bean) {

        // Example: the first load has page 1, so a new adapter is created and given the location's
        // add flag. After a bottom scroll raises page to 2, the result is appended instead.
        if(this.page==1){
            adapter_category_right = new Adapter_Category_right(R.layout.right_category_item, bean.getData_info());
            categoryRightMenu.setAdapter(adapter_category_right);
            adapter_category_right.add_flag(jw_bean.isAdd_flag());
        }else{
            adapter_category_right.addData(bean.getData_info());
        }

        // The listener is set again after each load. Position indexes the adapter's whole data,
        // including appended pages.
        adapter_category_right.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                Food_list_bean.DataInfoBean beans = (Food_list_bean.DataInfoBean) adapter.getData().get(position);
                // The add button adds one unit of the goods for the stored user; uid is set only
                // when infoBean is present.
                if (view.getId() == R.id.right_item_btn_add) {
                    if (infoBean != null) {
                        //添加到购物车
                        Add_to_Shop(SystemTool.getAppVersion(getActivity()), "add_to_cart", "1", beans.getGoods_id(), uid);
                    } else {
                        ViewInject.toast(getResources().getString(R.string.tips_add));
                    }
                } else {

                    //跳转到详情
                    startActivity(new Intent(getActivity(), Activity_Food_details.class).putExtra("id", beans.getGoods_id()));
                }
            }
        });
    }

    /**
     * 添加购物车
     */
    private void Add_to_Shop(String version, String step, String number, String goodid, String uid) {
        // Dismissed once the response is handled, even when reading or parsing the body throws, and
        // on a network failure.
        mDialog = Dialog_Utils.getProgressDialog(getActivity());
        KLog.i(goodid+"   "+uid+"  "+jw_bean.getLongitude()+"   "+jw_bean.getLatitude());
        Call<ResponseBody> call = shopCart_service.Add_to_ShopCart("search_flow_cart", version, step, number, goodid, uid,jw_bean.getLongitude()+"",jw_bean.getLatitude()+"",jw_bean.getAddress());
        // The request runs asynchronously, and Retrofit on Android delivers these callbacks on the
        // main thread, so toasts and the dialog can be touched here.
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    // Retrofit gives a null body for an unsuccessful HTTP status. The exception
                    // that follows lands in the catch block, which shows the network error toast.
                    String res = response.body().string();
                    KLog.i(res);
                    // Shows the server's msg field; optString yields an empty string when it is
                    // absent.
                    ViewInject.toast(new JSONObject(res).optString("msg"));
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


}
