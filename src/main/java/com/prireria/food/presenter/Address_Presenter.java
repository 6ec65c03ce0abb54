/*
 * Loads the user's address list and passes it to the screen. The request goes through
 * NetHttpApi.request with an RxSubscribe that shows a progress dialog on mContext. Success reaches
 * loadSuccess and any failure reaches showMsg, both on the main thread.
 */
package com.prireria.food.presenter;

import android.content.Context;

import com.prireria.food.bean.Address_bean;
import com.prireria.food.http.NetHttpApi;
import com.prireria.food.http.RxSubscribe;
import com.prireria.food.iview.BaseView;
import com.prireria.food.iview.Address_View;
import com.prireria.food.service.Address_Service;

public class Address_Presenter<T extends BaseView> {

    //View接口
    private T mView;
    private Context mContext;

    public Address_Presenter(Context context, T mView) {
        this.mView = mView;
        this.mContext = context;
    }

    public void getAddress_list(String version, String user_id) {
        NetHttpApi.request(NetHttpApi.getInstance().getService(Address_Service.class).getAddress("search_address_list", version, user_id), new RxSubscribe<Address_bean>(mContext, true) {

            // The cast requires mView to implement Address_View; any other BaseView throws
            // ClassCastException here.
            @Override
            protected void _onNext(Address_bean bean) {
                ((Address_View) mView).loadSuccess(bean);
            }

            @Override
            protected void _onError(String message) {
                mView.showMsg(message);
            }
        });
    }
}
