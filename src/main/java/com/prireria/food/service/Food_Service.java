/*
 * Declares the Retrofit calls for goods and favourites, all aimed at one absolute shop API URL
 * that overrides any base URL, so the server action is chosen only by the act and step values the
 * caller passes. Methods returning Observable emit the reply already converted into a BaseBean of
 * the named bean. Methods returning Call<ResponseBody> hand back the raw body and run only when
 * the caller executes or enqueues them. Retrofit drops a query parameter whose value is null.
 */
package com.prireria.food.service;

import com.prireria.food.base.BaseBean;
import com.prireria.food.bean.Collection_bean;
import com.prireria.food.bean.Food_details_bean;
import com.prireria.food.bean.Food_fl_bean;
import com.prireria.food.bean.Food_list_bean;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

import rx.Observable;

public interface Food_Service {

    /**
     * The page query value is taken from the parameter named list, not from one named page.
     */
    @GET("http://www.shop-api.example/api.php/")
    Observable<BaseBean<Collection_bean>> Select_Collection(@Query("act") String Act,
                                                            @Query("api_version") String version,
                                                            @Query("step") String step,
                                                            @Query("user_id") String user_id,
                                                            @Query("page") String list
    );

    /**
     * Sends goods_id and user_id plus shop_jd and shop_wd; the reply stays raw, so the caller
     * parses whatever the server returns.
     */
    @GET("http://www.shop-api.example/api.php/")
    Call<ResponseBody> Collect_Good(@Query("act") String Act,
                                    @Query("api_version") String version,
                                    @Query("step") String step,
                                    @Query("goods_id") String goods_id,
                                    @Query("user_id") String user_id,
                                    @Query("shop_jd") String shop_jd,
                                    @Query("shop_wd") String shop_wd

    );

    /**
     * Targets one entry by collection_id with user_id, and unlike Collect_Good sends no shop_jd or
     * shop_wd.
     */
    @GET("http://www.shop-api.example/api.php/")
    Call<ResponseBody> Del_Collection(@Query("act") String Act,
                                    @Query("api_version") String version,
                                    @Query("step") String step,
                                    @Query("collection_id") String collection_id,
                                    @Query("user_id") String user_id

    );

    /**
     * This and getFood_detailed both send the same shop_jd, shop_wd and address trio;
     * getFood_detailed adds goods_id to pick one item.
     */
    @GET("http://www.shop-api.example/api.php/")
    Observable<BaseBean<Food_fl_bean>> getFood_fl(@Query("act") String Act,
                                                  @Query("api_version") String version,
                                                  @Query("shop_jd") String shop_jd,
                                                  @Query("shop_wd") String shop_wd,
                                                  @Query("address") String address
    );

    @GET("http://www.shop-api.example/api.php/")
    Observable<BaseBean<Food_details_bean>> getFood_detailed(@Query("act") String Act,
                                                             @Query("api_version") String version,
                                                             @Query("goods_id") String goods_id,
                                                             @Query("shop_jd") String shop_jd,
                                                             @Query("shop_wd") String shop_wd,
                                                             @Query("address") String address
    );

    /**
     * Sends longitude separately from shop_jd and shop_wd, and passes the paging values pages and
     * counts as strings, so the caller formats numbers before the call.
     */
    @GET("http://www.shop-api.example/api.php/")
    Observable<BaseBean<Food_list_bean>> getFood_list(@Query("act") String Act,
                                                      @Query("api_version") String version,
                                                      @Query("columns") String columns,
                                                      @Query("longitude") String longitude,
                                                      @Query("pages") String pages,
                                                      @Query("counts") String counts,
                                                      @Query("shop_jd") String shop_jd,
                                                      @Query("shop_wd") String shop_wd,
                                                      @Query("address") String address
    );


}
