/*
 * Loads the goods of one order by order_id, passing step along with it, and hands the reply to the
 * screen. A progress dialog shows on mContext while the request runs. A reply that is not a
 * success, or that has no info, ends in showMsg with the server's msg.
 */
package com.prireria.food.presenter;

import android.content.Context;

import com.prireria.food.bean.OrderDetails_bean;
import com.prireria.food.http.NetHttpApi;
import com.prireria.food.http.RxSubscribe;
import com.prireria.food.iview.BaseView;
import com.prireria.food.iview.OrderDetails_View;
import com.prireria.food.service.Order_Service;

public class OrderDetails_Presenter<T extends BaseView> {

    //View接口
    private T mView;
    private Context mContext;

    public OrderDetails_Presenter(Context context, T mView) {
        this.mView = mView;
        this.mContext = context;
    }

    public void get_OrderDetails(String version, String step, String order_id) {
        NetHttpApi.request(NetHttpApi.getInstance().getService(Order_Service.class).get_OrderDetails("search_order_goods", version, step, order_id), new RxSubscribe<OrderDetails_bean>(mContext, true) {

            // mView must implement OrderDetails_View for this cast to succeed.
            @Override
            protected void _onNext(OrderDetails_bean bean) {
                ((OrderDetails_View) mView).loadSuccess(bean);
            }

            @Override
            protected void _onError(String message) {
                mView.showMsg(message);
            }
        });
    }
}
