/*
 * Declares the order requests to the shop API: a raw listing call, and a detail call that emits a
 * converted BaseBean of OrderDetails_bean.
 */
package com.prireria.food.service;

import com.prireria.food.base.BaseBean;
import com.prireria.food.bean.OrderDetails_bean;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

import rx.Observable;

public interface Order_Service {

    /**
     * Sends the user's id as user_id with page, the shop_jd, shop_wd and address values, and an
     * orderstatus value; the caller must parse the raw body after execute or enqueue.
     */
    @GET("http://www.shop-api.example/api.php/")
    Call<ResponseBody> get_Order(@Query("act") String Act,
                                             @Query("api_version") String version,
                                             @Query("step") String step,
                                             @Query("user_id") String uid,
                                             @Query("page") String page,
                                             @Query("shop_jd") String shop_jd,
                                             @Query("shop_wd") String shop_wd,
                                             @Query("address") String address,
                                             @Query("orderstatus") String orderstatus
    );

    /**
     * Needs only order_id besides act, api_version and step.
     */
    @GET("http://www.shop-api.example/api.php/")
    Observable<BaseBean<OrderDetails_bean>> get_OrderDetails(@Query("act") String Act,
                                                             @Query("api_version") String version,
                                                             @Query("step") String step,
                                                             @Query("order_id") String order_id
    );
}
