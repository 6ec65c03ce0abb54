/*
 * Shows the signed-in user's saved shops and lets them open one or delete it. initWidget inflates
 * the layout, binds views and runs init, which pads the header by the status-bar height, reads the
 * saved login bean for the user id and asks Collection_Presenter for the list. The presenter
 * answers through the Collection_View callback loadSuccess, which shows either the list with its
 * adapter or the empty view. A delete sends a request through Food_Service and removes the row
 * right away; the reply only produces a toast. Page time is reported to MobclickAgent in onResume
 * and onPause.
 */
package com.prireria.food.activity.info;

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
import com.socks.library.KLog;
import com.umeng.analytics.MobclickAgent;
import com.prireria.food.R;
import com.prireria.food.activity.Activity_Food_details;
import com.prireria.food.adapter.Adapter_Food_Collection;
import com.prireria.food.base.BaseActivity;
import com.prireria.food.bean.Collection_bean;
import com.prireria.food.bean.Login_bean;
import com.prireria.food.bean.bean_Food;
import com.prireria.food.http.NetHttpApi;
import com.prireria.food.iview.Collection_View;
import com.prireria.food.presenter.Collection_Presenter;
import com.prireria.food.service.Food_Service;
import com.prireria.food.util.DensityUtils;
import com.prireria.food.util.Dialog_Utils;
import com.prireria.food.util.IActivityManager;
import com.prireria.food.util.PreferenceHelper;
import com.prireria.food.util.SystemTool;
import com.prireria.food.util.ViewInject;

import java.util.ArrayList;

import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 商户列表收藏
 */
public class Activity_Food_Collection extends BaseActivity implements Collection_View {
    @BindView(R.id.info_toolbar_ib_left)
    ImageButton infoToolbarIbLeft;
    @BindView(R.id.info_toolbar_tv_content)
    TextView infoToolbarTvContent;
    @BindView(R.id.food_collection_RecyView)
    RecyclerView foodCollectionRecyView;
    @BindView(R.id.View_Collection_food)
    View View_Collection_food;
    @BindView(R.id.info_head_layout)
    LinearLayout info_head_layout;
    Adapter_Food_Collection adapter_food_collection;

    Collection_Presenter<Activity_Food_Collection> collectionPresenter;
    ArrayList<bean_Food> mDataList_food;
    private ProgressDialog mDialog;
    Food_Service food_service;
    Login_bean.DataInfoBean infoBean;
    /**
     * Null when no login bean is saved; in that case it is passed as null to both the list query
     * and deletes.
     */
    private String uid;
    @Override
    public void initWidget() {
        setContentView(R.layout.food_collection);
        ButterKnife.bind(this);
        init();
    }

    private void init() {
        infoToolbarTvContent.setText(getResources().getString(R.string.str_collection));
        food_service = NetHttpApi.getInstance().getService(Food_Service.class);

        info_head_layout.setPadding(0, DensityUtils.getStatusBarHeight(this), 0, 0);//顶部适配
        foodCollectionRecyView.setLayoutManager(new LinearLayoutManager(this));
        infoBean = (Login_bean.DataInfoBean) PreferenceHelper.getBean(this, "user", "info");
        if (infoBean != null) {
            uid = infoBean.getUser_id();
        }
        //查询收藏数据
        collectionPresenter = new Collection_Presenter<Activity_Food_Collection>(this, this);
        // The result comes back through loadSuccess, which builds the list.
        collectionPresenter.Select_Collection(SystemTool.getAppVersion(this), "collection_list", uid, "10");


    }

    @OnClick(R.id.info_toolbar_ib_left)
    public void onclick() {
        IActivityManager.create().finishActivity(this);
    }

    @Override
    public void showMsg(String msg) {

    }

    @Override
    public void loadSuccess(final Collection_bean bean) {

        // An empty data_info list hides the RecyclerView and shows the View_Collection_food
        // placeholder; any non-empty list replaces the adapter with a new one.
        if (bean.getData_info().size() > 0) {
            View_Collection_food.setVisibility(View.GONE);
            foodCollectionRecyView.setVisibility(View.VISIBLE);
            adapter_food_collection = new Adapter_Food_Collection(R.layout.food_collection_item, bean.getData_info());
            foodCollectionRecyView.setAdapter(adapter_food_collection);
            // Only child views with these three ids are handled; the click position indexes the
            // bean's data_info list to find the shop or collection record.
            adapter_food_collection.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    switch (view.getId()) {

                        // The picture and the row both open Activity_Food_details, passing the
                        // alliance shop id as the "id" extra.
                        case R.id.food_collection_item_pic:
                            /*商品详情页*/
                           startActivity(new Intent(Activity_Food_Collection.this,Activity_Food_details.class).putExtra("id", bean.getData_info().get(position).getAlliance_shop_id()));
                            break;
                        case R.id.food_collection_item_ry:
                            /*商品详情页*/
                            startActivity(new Intent(Activity_Food_Collection.this,Activity_Food_details.class).putExtra("id", bean.getData_info().get(position).getAlliance_shop_id()));
                            break;
                        case R.id.food_collection_item_ib_del:/*删除收藏*/
                            // The rec_id identifies the collection record to delete on the server.
                            // The row is removed locally before the reply arrives, so it stays
                            // gone even if the delete fails, until the list is queried again.
                            Del_Collection(SystemTool.getAppVersion(Activity_Food_Collection.this), bean.getData_info().get(position).getRec_id(), uid);
                            adapter_food_collection.remove(position);
                            adapter_food_collection.notifyDataSetChanged();
                            break;
                    }
                }
            });
        } else {
            View_Collection_food.setVisibility(View.VISIBLE);
            foodCollectionRecyView.setVisibility(View.GONE);
        }

    }
    /**
     * Runs the delete request for one record; version is the app version and uid is the saved user
     * id, and its progress dialog is dismissed in every outcome.
     */
    private void Del_Collection(String version, String collection_id, String uid) {

        mDialog = Dialog_Utils.getProgressDialog(this);
        Call<ResponseBody> call = food_service.Del_Collection("search_collection_list", version, "delete_collection", collection_id, uid);
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    String res = response.body().string();
                    KLog.i(res);
                    JSONObject jsonObject = new JSONObject(res);
                    // The server's msg text is shown whether or not the delete succeeded; a
                    // non-success status has a null body and ends in the catch without a toast.
                    ViewInject.toast(jsonObject.optString("msg"));
                    mDialog.dismiss();

                } catch (Exception e) {
                    e.printStackTrace();
                    mDialog.dismiss();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // A network failure shows the generic error toast, but the row already removed
                // from the adapter is not put back.
                t.printStackTrace();
                mDialog.dismiss();
                ViewInject.toast(ViewInject.NETWORK_ERROR);
            }
        });
    }
    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("商品收藏页面"); //统计页面
        MobclickAgent.onResume(this);          //统计时长
    }

    @Override

    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("商品收藏页面");

        MobclickAgent.onPause(this);
    }
}
