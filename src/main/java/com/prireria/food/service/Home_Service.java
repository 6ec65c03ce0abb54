/*
 * Declares three Retrofit GETs to the shop API, each sending act and api_version plus one
 * identifier, and each emitting the reply converted to a BaseBean of its own bean type.
 */
package com.prireria.food.service;

import com.prireria.food.base.BaseBean;
import com.prireria.food.bean.Banner_bean;
import com.prireria.food.bean.Home_fl_bean;
import com.prireria.food.bean.PushCat_bean;

import retrofit2.http.GET;
import retrofit2.http.Query;

import rx.Observable;

public interface Home_Service {

    /**
     * getBanner and getHomefl differ only in their bean type: both pass their id argument as
     * position_id, while getPush sends its id as cat_id.
     */
    @GET("http://www.shop-api.example/api.php/")
    Observable<BaseBean<Banner_bean>> getBanner(@Query("act") String Act,
                                                @Query("api_version") String version,
                                                @Query("position_id") String id
    );

    @GET("http://www.shop-api.example/api.php/")
    Observable<BaseBean<Home_fl_bean>> getHomefl(@Query("act") String Act,
                                                 @Query("api_version") String version,
                                                 @Query("position_id") String id
    );

    @GET("http://www.shop-api.example/api.php/")
    Observable<BaseBean<PushCat_bean>> getPush(@Query("act") String Act,
                                               @Query("api_version") String version,
                                               @Query("cat_id") String id
    );

}
