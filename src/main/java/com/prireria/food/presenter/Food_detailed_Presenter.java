/*
 * Loads the details of one goods item, sending its goods_id with the caller's jd, wd and address,
 * and hands the reply to the screen. A progress dialog built on mContext shows during the call.
 * Success reaches loadSuccess; failure, with the server's msg or a network error text, reaches
 * showMsg.
 */
package com.prireria.food.presenter;

import android.content.Context;

import com.prireria.food.bean.Food_details_bean;
import com.prireria.food.http.NetHttpApi;
import com.prireria.food.http.RxSubscribe;
import com.prireria.food.iview.BaseView;
import com.prireria.food.iview.Food_detailed_View;
import com.prireria.food.service.Food_Service;

public class Food_detailed_Presenter<T extends BaseView> {

    //View接口
    private T mView;
    private Context mContext;

    public Food_detailed_Presenter(Context context, T mView) {
        this.mView = mView;
        this.mContext = context;
    }

    public void getFood_detailed(String version, String goods_id, String jd, String wd, String address) {
        NetHttpApi.request(NetHttpApi.getInstance().getService(Food_Service.class).getFood_detailed("search_goods_info", version, goods_id, jd, wd, address), new RxSubscribe<Food_details_bean>(mContext, true) {

            // Throws ClassCastException unless mView implements Food_detailed_View.
            @Override
            protected void _onNext(Food_details_bean bean) {
                ((Food_detailed_View) mView).loadSuccess(bean);
            }

            @Override
            protected void _onError(String message) {
                mView.showMsg(message);
            }
        });
    }
}
