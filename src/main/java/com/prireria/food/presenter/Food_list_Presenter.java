/*
 * Requests one page of goods for a cat_id and hands each page to the screen. page and counts are
 * passed as text, unchanged, to the search_goods_list action. A progress dialog shows on mContext
 * during each call, and errors reach showMsg.
 */
package com.prireria.food.presenter;

import android.content.Context;

import com.prireria.food.bean.Food_list_bean;
import com.prireria.food.http.NetHttpApi;
import com.prireria.food.http.RxSubscribe;
import com.prireria.food.iview.BaseView;
import com.prireria.food.iview.Food_list_View;
import com.prireria.food.service.Food_Service;

public class Food_list_Presenter<T extends BaseView> {

    //View接口
    private T mView;
    private Context mContext;

    public Food_list_Presenter(Context context, T mView) {
        this.mView = mView;
        this.mContext = context;
    }

    public void getFood_list(String version, String cat_id, String longitude, String page, String counts, String jd, String wd, String address) {
        NetHttpApi.request(NetHttpApi.getInstance().getService(Food_Service.class).getFood_list("search_goods_list", version, cat_id, longitude, page, counts, jd, wd, address), new RxSubscribe<Food_list_bean>(mContext, true) {

            // Casts to Food_list_View, so the view passed in must implement it.
            @Override
            protected void _onNext(Food_list_bean bean) {
                ((Food_list_View) mView).loadSuccess(bean);
            }

            @Override
            protected void _onError(String message) {
                mView.showMsg(message);
            }
        });
    }

    /**
     * The next page; the view appends it to the list it shows.
     */
    public void getFood_list_next(String version, String cat_id, String longitude, String page, String counts, String jd, String wd, String address) {
        // Makes the same request and uses the same callback as getFood_list, so the caller must
        // pass the advanced page, e.g. "2" after "1".
        getFood_list(version, cat_id, longitude, page, counts, jd, wd, address);
    }
}
