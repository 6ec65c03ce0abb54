/*
 * Sends the keywords to the search_goods_keywords action and hands the matching goods to the
 * screen. A progress dialog on mContext shows while the call runs. Any failure reaches showMsg,
 * carrying either the server's msg or a fixed network error text.
 */
package com.prireria.food.presenter;

import android.content.Context;

import com.prireria.food.bean.Search_bean;
import com.prireria.food.http.NetHttpApi;
import com.prireria.food.http.RxSubscribe;
import com.prireria.food.iview.BaseView;
import com.prireria.food.iview.Search_list_View;
import com.prireria.food.service.Search_Service;

public class Search_list_Presenter<T extends BaseView> {

    //View接口
    private T mView;
    private Context mContext;

    public Search_list_Presenter(Context context, T mView) {
        this.mView = mView;
        this.mContext = context;
    }

    public void Search_food(String version, String keywords) {
        NetHttpApi.request(NetHttpApi.getInstance().getService(Search_Service.class).Search_food("search_goods_keywords", version, keywords), new RxSubscribe<Search_bean>(mContext, true) {

            // The view passed in must implement Search_list_View, or this cast throws.
            @Override
            protected void _onNext(Search_bean bean) {
                ((Search_list_View) mView).loadSuccess(bean);
            }

            @Override
            protected void _onError(String message) {
                mView.showMsg(message);
            }
        });
    }
}
