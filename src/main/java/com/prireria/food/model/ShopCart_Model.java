/*
 * Wraps the cart request: it sends the fixed action search_flow_cart plus the caller's parameters
 * to ShopCart_Service. NetHttpApi.request then delivers the reply's info to the given subscriber
 * on the main thread.
 */
package com.prireria.food.model;

import com.prireria.food.bean.ShopCart_bean;
import com.prireria.food.http.NetHttpApi;
import com.prireria.food.http.RxSubscribe;
import com.prireria.food.service.ShopCart_Service;

public class ShopCart_Model {

    /**
     * Loads the user's cart lines.
     */
    public void Select_ShopCart(String version, String step, String uid, String jd, String wd, String ads, RxSubscribe<ShopCart_bean> subscribe) {
        NetHttpApi.request(NetHttpApi.getInstance().getService(ShopCart_Service.class)
                .Select_ShopCart("search_flow_cart", version, step, uid, jd, wd, ads), subscribe);
    }
}
