/*
 * Runs the three independent home-screen requests: banners, article titles and home goods. Each
 * call builds its own RxSubscribe, so each shows and dismisses its own progress dialog on
 * mContext, and the calls may overlap. Results come back to separate Home_View callbacks in
 * whatever order the replies arrive. Every failure goes to the one shared showMsg.
 */
package com.prireria.food.presenter;

import android.content.Context;

import com.prireria.food.bean.Banner_bean;
import com.prireria.food.bean.Home_fl_bean;
import com.prireria.food.bean.PushCat_bean;
import com.prireria.food.http.NetHttpApi;
import com.prireria.food.http.RxSubscribe;
import com.prireria.food.iview.BaseView;
import com.prireria.food.iview.Home_View;
import com.prireria.food.service.Home_Service;

public class Home_Presenter<T extends BaseView> {

    //View接口
    private T mView;
    private Context mContext;

    public Home_Presenter(Context context, T mView) {
        this.mView = mView;
        this.mContext = context;
    }

    public void getBanner(String version, String position_id) {
        // getBanner and getHomefl both take a position_id but send it under different actions:
        // search_ad_list and search_ad_goods.
        NetHttpApi.request(NetHttpApi.getInstance().getService(Home_Service.class).getBanner("search_ad_list", version, position_id), new RxSubscribe<Banner_bean>(mContext, true) {

            // Each _onNext casts mView to Home_View, so the view must implement it.
            @Override
            protected void _onNext(Banner_bean bean) {
                ((Home_View) mView).loadSuccess_banner(bean);
            }

            @Override
            protected void _onError(String message) {
                // Runs on the main thread, after RxSubscribe has dismissed this call's dialog.
                mView.showMsg(message);
            }
        });
    }

    public void getPush(String version, String cat_id) {
        NetHttpApi.request(NetHttpApi.getInstance().getService(Home_Service.class).getPush("search_article_list", version, cat_id), new RxSubscribe<PushCat_bean>(mContext, true) {

            @Override
            protected void _onNext(PushCat_bean bean) {
                ((Home_View) mView).loadSuccess_push(bean);
            }

            @Override
            protected void _onError(String message) {
                mView.showMsg(message);
            }
        });
    }

    public void getHomefl(String version, String position_id) {
        NetHttpApi.request(NetHttpApi.getInstance().getService(Home_Service.class).getHomefl("search_ad_goods", version, position_id), new RxSubscribe<Home_fl_bean>(mContext, true) {

            @Override
            protected void _onNext(Home_fl_bean bean) {
                ((Home_View) mView).loadSuccess_home_fl(bean);
            }

            @Override
            protected void _onError(String message) {
                mView.showMsg(message);
            }
        });
    }
}
