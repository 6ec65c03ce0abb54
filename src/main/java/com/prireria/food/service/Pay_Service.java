/*
 * Declares one Retrofit GET that sends order_sn, amount and actions with act, api_version and step
 * over https, returning the raw ResponseBody for the caller to parse.
 */
package com.prireria.food.service;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface Pay_Service {

    @GET("https://www.shop-api.example/api.php/")
    Call<ResponseBody> Alipay(@Query("act") String Act,
                                             @Query("api_version") String version,
                                             @Query("step") String step,
                                             @Query("order_sn") String order_sn,
                                             @Query("amount") String amount,
                                             @Query("actions") String actions
    );
}
