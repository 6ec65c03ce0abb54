/*
 * Lets a cart screen load its contents: Select_ShopCart passes its six query values to
 * ShopCart_Model along with an RxSubscribe built on the stored Context. That subscriber hands a
 * parsed ShopCart_bean to loadSuccess, or an error message to showMsg.
 */
package com.prireria.food.presenter;

import android.content.Context;

import com.prireria.food.bean.ShopCart_bean;
import com.prireria.food.http.RxSubscribe;
import com.prireria.food.iview.BaseView;
import com.prireria.food.iview.ShopCart_View;
import com.prireria.food.model.ShopCart_Model;

public class ShopCart_Presenter<T extends BaseView> {

    //View接口
    private T mView;
    private Context mContext;
    private ShopCart_Model shopCart_model=new ShopCart_Model();
    RxSubscribe rxSubscribe;

    public ShopCart_Presenter(Context context, T mView) {
        this.mView = mView;
        this.mContext = context;
    }

    public void Select_ShopCart(String version,String step, String uid, String jd, String wd, String ads) {
        shopCart_model.Select_ShopCart(version,step,uid, jd, wd,ads,new RxSubscribe<ShopCart_bean>(mContext,true) {

            // Success delivery casts mView to ShopCart_View, so the T given to the constructor
            // must implement that interface.
            @Override
            protected void _onNext(ShopCart_bean bean) {
                ((ShopCart_View) mView).loadSuccess(bean);
            }

            @Override
            protected void _onError(String message) {
                mView.showMsg(message);
            }
        });

    }


}
