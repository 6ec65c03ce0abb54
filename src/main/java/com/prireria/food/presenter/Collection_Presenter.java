/*
 * Loads one page of the user's collection list and hands it to the screen. The call runs through
 * NetHttpApi.request with an RxSubscribe that uses mContext for its progress dialog. Success goes
 * to loadSuccess; failure, carrying the server's msg or a network error text, goes to showMsg.
 */
package com.prireria.food.presenter;

import android.content.Context;

import com.prireria.food.bean.Collection_bean;
import com.prireria.food.http.NetHttpApi;
import com.prireria.food.http.RxSubscribe;
import com.prireria.food.iview.BaseView;
import com.prireria.food.iview.Collection_View;
import com.prireria.food.service.Food_Service;

public class Collection_Presenter<T extends BaseView> {

    //View接口
    private T mView;
    private Context mContext;

    public Collection_Presenter(Context context, T mView) {
        this.mView = mView;
        this.mContext = context;
    }

    public void Select_Collection(String version, String step, String uid, String page) {
        NetHttpApi.request(NetHttpApi.getInstance().getService(Food_Service.class).Select_Collection("search_collection_list", version, step, uid, page), new RxSubscribe<Collection_bean>(mContext, true) {

            // mView must implement Collection_View, or this cast throws.
            @Override
            protected void _onNext(Collection_bean bean) {
                ((Collection_View) mView).loadSuccess(bean);
            }

            @Override
            protected void _onError(String message) {
                mView.showMsg(message);
            }
        });
    }
}
