/*
 * Declares one Retrofit GET that sends act, api_version and user_id as query values and emits the
 * reply converted to a BaseBean of Address_bean; its absolute URL replaces any Retrofit base URL.
 */
package com.prireria.food.service;

import com.prireria.food.base.BaseBean;
import com.prireria.food.bean.Address_bean;

import retrofit2.http.GET;
import retrofit2.http.Query;

import rx.Observable;

public interface Address_Service {

    @GET("http://www.shop-api.example/api.php/")
    Observable<BaseBean<Address_bean>> getAddress(@Query("act") String Act,
                                                        @Query("api_version") String version,
                                                        @Query("user_id") String user_id
    );


}
