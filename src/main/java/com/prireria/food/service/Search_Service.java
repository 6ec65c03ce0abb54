/*
 * Declares one Retrofit GET to the shop API that sends the search keywords as a query value and
 * emits the reply converted to a BaseBean of Search_bean.
 */
package com.prireria.food.service;

import com.prireria.food.base.BaseBean;
import com.prireria.food.bean.Search_bean;

import retrofit2.http.GET;
import retrofit2.http.Query;

import rx.Observable;

public interface Search_Service {

    @GET("http://www.shop-api.example/api.php/")
    Observable<BaseBean<Search_bean>> Search_food(@Query("act") String Act,
                                                 @Query("api_version") String version,
                                                 @Query("keywords") String keywords
    );

}
