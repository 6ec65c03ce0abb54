/*
 * Declares one Retrofit GET to a separate form host, outside the shop API, that sends ten query
 * values and returns the raw ResponseBody for the caller to execute and read.
 */
package com.prireria.food.service;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface Join_Service {


    /**
     * The last argument is named doString because do is a Java keyword; Retrofit still sends it
     * under the query name do.
     */
    @GET("https://www.join-form.example/plus/wxdiy.php/")
    Call<ResponseBody> Join(@Query("name") String name,
                                            @Query("tel") String tel,
                                            @Query("termin") String termin,
                                            @Query("bereich") String bereich,
                                            @Query("budget") String budget,
                                            @Query("dede_fields") String dede_fields,
                                            @Query("dede_fieldshash") String dede_fieldshash,
                                            @Query("action") String action,
                                            @Query("diyid") String diyid,
                                            @Query("do") String doString
    );


}
