/*
 * Requests the search_category_list action with the caller's jd, wd and address, then passes the
 * parsed Food_fl_bean to the screen. RxSubscribe shows a progress dialog on mContext until the
 * call ends, and errors reach showMsg.
 */
package com.prireria.food.presenter;

import android.content.Context;

import com.prireria.food.bean.Food_fl_bean;
import com.prireria.food.http.NetHttpApi;
import com.prireria.food.http.RxSubscribe;
import com.prireria.food.iview.BaseView;
import com.prireria.food.iview.Food_fl_View;
import com.prireria.food.service.Food_Service;

public class Food_fl_Presenter<T extends BaseView> {

    //View接口
    private T mView;
    private Context mContext;

    public Food_fl_Presenter(Context context, T mView) {
        this.mView = mView;
        this.mContext = context;
    }

    public void getFood_fl(String version, String jd, String wd, String address) {
        NetHttpApi.request(NetHttpApi.getInstance().getService(Food_Service.class).getFood_fl("search_category_list", version, jd, wd, address), new RxSubscribe<Food_fl_bean>(mContext, true) {

            // The view given to the constructor must implement Food_fl_View, because only BaseView
            // is checked at compile time.
            @Override
            protected void _onNext(Food_fl_bean bean) {
                ((Food_fl_View) mView).loadSuccess(bean);
            }

            @Override
            protected void _onError(String message) {
                mView.showMsg(message);
            }
        });
    }
}
