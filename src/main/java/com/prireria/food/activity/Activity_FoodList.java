/*
 * Runs a two-pane category screen. onResume reloads the saved location, puts its name in the
 * toolbar and asks the category presenter for categories. The category callback fills the left
 * list and requests the first goods page for the selected category. The goods callback then builds
 * or extends the right list, and the shared page counter decides which of the two it does. Cart
 * additions skip the presenters and call the cart service directly with the stored user id and
 * location, so jw_bean must be loaded before any request runs.
 */
package com.prireria.food.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.socks.library.KLog;
import com.umeng.analytics.MobclickAgent;
import com.prireria.food.R;
import com.prireria.food.activity.info.Activity_location;
import com.prireria.food.adapter.Adapter_Category_left;
import com.prireria.food.adapter.Adapter_Category_right;
import com.prireria.food.base.BaseActivity;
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

/**
 * Category screen: the left list holds categories and the right list holds a paged list of goods.
 * Both presenter callbacks are named loadSuccess and differ only by bean type: Food_fl_bean is
 * the category list and Food_list_bean is a goods page.
 */
public class Activity_FoodList extends BaseActivity implements Food_fl_View, Food_list_View {
    @BindView(R.id.category_left_menu)
    RecyclerView categoryLeftMenu;
    @BindView(R.id.category_right_menu)
    SuperRecycler categoryRightMenu;
    @BindView(R.id.cg_toolbar_tv_content)
    TextView cg_toolbar_tv_content;
    @BindView(R.id.category_head_layout)
    LinearLayout categoryHeadLayout;
    /**
     * Rebuilt by every category load that returns a non-empty list; the row click listener is
     * attached to each new instance.
     */
    Adapter_Category_left adapter_category_left;

    /**
     * Progress dialog of the most recent cart request; each call replaces it, and that call's
     * callback dismisses it.
     */
    private ProgressDialog mDialog;
    private Food_fl_Presenter<Activity_FoodList> fl_presenter;
    private Food_list_Presenter<Activity_FoodList> list_presenter;
    /**
     * One-based goods page number. When a goods callback arrives with page 1 it replaces the right
     * list, and any other value appends. Category loads and clicks reset it to 1, and onBottom
     * increments it.
     */
    private int page = 1;

    /**
     * Location read from preferences on every resume. Its longitude, latitude and address are sent
     * with every goods, category and cart request here.
     */
    Jw_bean jw_bean;
    /**
     * Created when page 1 of the goods arrives; onBottom and later pages read it.
     */
    Adapter_Category_right adapter_category_right;
    ShopCart_Service shopCart_service;
    /**
     * Stored login from preferences "user"/"info", read once in init. While it is null, the add
     * button only shows a toast.
     */
    Login_bean.DataInfoBean infoBean;
    /**
     * Set only when a stored login exists.
     */
    private String uid;

    @Override
    public void initWidget() {
        setContentView(R.layout.fragment_category);
        ButterKnife.bind(this);
        init();
    }

    private void init() {
        // Pads the header by the status bar height so its content sits below the status bar.
        categoryHeadLayout.setPadding(0, DensityUtils.getStatusBarHeight(this), 0, 0);
        categoryLeftMenu.setLayoutManager(new LinearLayoutManager(this));
        // Fetched once here and reused by every Add_to_Shop call.
        shopCart_service = NetHttpApi.getInstance().getService(ShopCart_Service.class);

        infoBean = (Login_bean.DataInfoBean) PreferenceHelper.getBean(this, "user", "info");

        if (infoBean!=null){
            uid = infoBean.getUser_id();
        }

        // Both presenters report back to this activity through the two loadSuccess overloads and
        // showMsg.
        fl_presenter = new Food_fl_Presenter<>(this, this);
        list_presenter = new Food_list_Presenter<>(this, this);
        categoryRightMenu.setLayoutManager(new LinearLayoutManager(this));
        // On reaching the bottom, the next page is requested for the category of the first goods
        // item shown, so the category comes from the loaded data and not from the left selection.
        // Example: after page 1, the first bottom reach requests page 2 with size 20, and the
        // callback appends it because page is no longer 1.
        categoryRightMenu.setOnBottomCallback(new SuperRecycler.OnBottomCallback() {
            @Override
            public void onBottom() {
                Food_list_bean.DataInfoBean bn = adapter_category_right.getData().get(0);
                // Incremented before the request so that page already names the requested page
                // when loadSuccess checks it.
                page++;
                list_presenter.getFood_list_next(SystemTool.getAppVersion(Activity_FoodList.this), bn.getCat_id(), "", page + "", "20", jw_bean.getLongitude() + "", jw_bean.getLatitude() + "", jw_bean.getAddress());
            }
        });

    }

    /**
     * The toolbar title opens the location screen, and the search button opens the search screen.
     */
    @OnClick({R.id.cg_toolbar_ib_search, R.id.cg_toolbar_tv_content})
    public void Onclick(View v) {
        switch (v.getId()) {
            case R.id.cg_toolbar_tv_content:
                startActivity(new Intent(this, Activity_location.class));
                break;
            case R.id.cg_toolbar_ib_search:
                startActivity(new Intent(this, Activity_Search.class));
                break;

        }
    }

    @Override
    public void showMsg(String msg) {

    }

    @Override
    public void loadSuccess(final Food_fl_bean bean) {
        // The left adapter and its listener are set only for a non-empty list. The selected item,
        // the scroll position and the goods loaded all come from the intent extra "fl_id", which
        // defaults to 0.
        if (bean.getData_info().size() > 0) {
            adapter_category_left = new Adapter_Category_left(R.layout.left_category_item, bean.getData_info());
            adapter_category_left.setSelectedPosition(this.getIntent().getIntExtra("fl_id", 0));
            categoryLeftMenu.setAdapter(adapter_category_left);
            categoryLeftMenu.scrollToPosition(this.getIntent().getIntExtra("fl_id", 0));
            // A reload starts again at the first page, so its goods replace the list.
            page = 1;
            // The "fl_id" extra must be a valid index into the category list. For example, fl_id 3
            // highlights row 3, scrolls to it and loads its goods.
            list_presenter.getFood_list(SystemTool.getAppVersion(this), bean.getData_info().get(this.getIntent().getIntExtra("fl_id", 0)).getCat_id(), "", page + "", "20", jw_bean.getLongitude() + "", jw_bean.getLatitude() + "", jw_bean.getAddress());

            // Clicking a category resets page to 1, so its reply rebuilds the right adapter. It
            // highlights the row before sending the request, and this request passes empty strings
            // for page and size.
            adapter_category_left.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    page = 1;
                    adapter_category_left.setSelectedPosition(position);
                    adapter_category_left.notifyDataSetChanged();
                    list_presenter.getFood_list(SystemTool.getAppVersion(Activity_FoodList.this), bean.getData_info().get(position).getCat_id(), "", "", "", jw_bean.getLongitude() + "", jw_bean.getLatitude() + "", jw_bean.getAddress());

                }
            });
        }
    }

    @Override
    public void loadSuccess(Food_list_bean bean) {
        if (page == 1) {
            adapter_category_right = new Adapter_Category_right(R.layout.right_category_item, bean.getData_info());
            categoryRightMenu.setAdapter(adapter_category_right);
        } else {
            adapter_category_right.addData(bean.getData_info());
        }

        adapter_category_right.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The item is read from the adapter passed in, so positions past the first page
                // resolve to appended items.
                final Food_list_bean.DataInfoBean bean = (Food_list_bean.DataInfoBean) adapter.getData().get(position);

                // The add button adds one unit when a user is stored. Any other child view opens
                // the details screen with the goods_id in the "id" extra, which
                // Activity_Food_details reads for its request.
                if (view.getId() == R.id.right_item_btn_add) {
                    if (infoBean!=null){
                        Add_to_Shop(SystemTool.getAppVersion(Activity_FoodList.this), "add_to_cart", "1", bean.getGoods_id(), uid);
                    }else {
                        ViewInject.toast("请先登录");
                    }
                } else {
                    startActivity(new Intent(Activity_FoodList.this, Activity_Food_details.class).putExtra("id", bean.getGoods_id()));
                }
            }
        });
    }


    /**
     * A progress dialog is shown while the request runs. Both response branches and a network
     * failure dismiss it; the server's "msg" field, or the network message, is shown as a toast.
     */
    private void Add_to_Shop(String version, String step, String number, String goodid, String uid) {
        // Created before the request is queued; both callbacks dismiss this instance.
        mDialog = Dialog_Utils.getProgressDialog(this);
        Call<ResponseBody> call = shopCart_service.Add_to_ShopCart("search_flow_cart", version, step, number, goodid, uid, jw_bean.getLongitude() + "", jw_bean.getLatitude() + "", jw_bean.getAddress());

        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    // Retrofit gives a null body for unsuccessful responses, so this call throws
                    // and the catch shows the network error.
                    String res = response.body().string();
                    KLog.i(res);
                    // optString returns an empty string when the reply has no "msg" field.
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


    @Override
    public void onResume() {
        super.onResume();
        // Re-read on every resume, so a location picked on the location screen takes effect on
        // return. The category reload that follows restarts the goods list at page 1.
        jw_bean = (Jw_bean) PreferenceHelper.getBean(this, "location", "address");
        cg_toolbar_tv_content.setText(jw_bean.getName());
        fl_presenter.getFood_fl(SystemTool.getAppVersion(this), jw_bean.getLongitude() + "", jw_bean.getLatitude() + "", jw_bean.getAddress());

        // Starts analytics timing for this page. onPause ends it under the same page name.
        MobclickAgent.onPageStart("商品列表页面");
        MobclickAgent.onResume(this);          //统计时长
    }

    @Override
    public void onPause() {
        super.onPause();
        // The page name must match the one given in onResume for the timing pair to close.
        MobclickAgent.onPageEnd("商品列表页面");
        MobclickAgent.onPause(this);
    }
}
