/*
 * Declares the cart requests to the shop API. Only Select_ShopCart emits a converted BaseBean. The
 * add, edit, delete and submit calls return a raw ResponseBody that runs when the caller executes
 * or enqueues it, and the caller parses it. Every method carries act, api_version and step, which
 * decide the server action because all of them share one URL.
 */
package com.prireria.food.service;

import com.prireria.food.base.BaseBean;
import com.prireria.food.bean.ShopCart_bean;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

import rx.Observable;

public interface ShopCart_Service {

    /**
     * The short parameter names jd, wd and ads are sent as shop_jd, shop_wd and address.
     */
    @GET("http://www.shop-api.example/api.php/")
    Observable<BaseBean<ShopCart_bean>> Select_ShopCart(@Query("act") String Act,
                                                        @Query("api_version") String version,
                                                        @Query("step") String step,
                                                        @Query("user_id") String user_id,
                                                        @Query("shop_jd") String jd,
                                                        @Query("shop_wd") String wd,
                                                        @Query("address") String ads
    );

    /**
     * Adds by goods_id with number given as a string, so a quantity such as 2 is passed as "2".
     */
    @GET("http://www.shop-api.example/api.php/")
    Call<ResponseBody> Add_to_ShopCart(@Query("act") String Act,
                                       @Query("api_version") String version,
                                       @Query("step") String step,
                                       @Query("number") String number,
                                       @Query("goods_id") String goods_id,
                                       @Query("user_id") String user_id,
                                       @Query("shop_jd") String shop_jd,
                                       @Query("shop_wd") String shop_wd,
                                       @Query("address") String address
    );

    /**
     * Same query set as Add_to_ShopCart, except that rec_id takes the place of goods_id.
     */
    @GET("http://www.shop-api.example/api.php/")
    Call<ResponseBody> Edit_num_ShopCart(@Query("act") String Act,
                                         @Query("api_version") String version,
                                         @Query("step") String step,
                                         @Query("number") String number,
                                         @Query("rec_id") String rec_id,
                                         @Query("user_id") String user_id,
                                         @Query("shop_jd") String shop_jd,
                                         @Query("shop_wd") String shop_wd,
                                         @Query("address") String address
    );

    /**
     * Sends rec_id, user_id, shop_jd and shop_wd, and unlike the add and edit calls sends no
     * number or address.
     */
    @GET("http://www.shop-api.example/api.php/")
    Call<ResponseBody> Del_ShopCart(@Query("act") String Act,
                                    @Query("api_version") String version,
                                    @Query("step") String step,
                                    @Query("rec_id") String rec_id,
                                    @Query("user_id") String user_id,
                                    @Query("shop_jd") String shop_jd,
                                    @Query("shop_wd") String shop_wd
    );

    /**
     * Sends rec_id with address_id and user_id; send_Order sends the same values plus postscript,
     * and neither passes shop_jd, shop_wd or address.
     */
    @GET("http://www.shop-api.example/api.php/")
    Call<ResponseBody> send_ShopCart(@Query("act") String Act,
                                     @Query("api_version") String version,
                                     @Query("step") String step,
                                     @Query("rec_id") String rec_id,
                                     @Query("address_id") String address_id,
                                     @Query("user_id") String user_id
    );

    /**
     * postscript is the only query name here that no other cart call uses.
     */
    @GET("http://www.shop-api.example/api.php/")
    Call<ResponseBody> send_Order(@Query("act") String Act,
                                 @Query("api_version") String version,
                                 @Query("step") String step,
                                 @Query("rec_id") String rec_id,
                                 @Query("address_id") String address_id,
                                 @Query("user_id") String user_id,
                                 @Query("postscript") String postscript
    );
}
