/*
 * Declares the account, address and avatar requests to the shop API, all returning a raw
 * ResponseBody that the caller executes or enqueues and then parses. The POST methods marked
 * FormUrlEncoded put their Field values in a form body, and the GET methods put them in the query
 * string. upLoadsImg sends a multipart body but keeps its text values in the query. Shared names
 * such as act, api_version and mobile_phone stay the same in both styles.
 */
package com.prireria.food.service;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

public interface User_Service {
    /**
     * FormUrlEncoded is required for Field parameters, or Retrofit rejects the method; a null
     * Field value is left out of the body.
     */
    @FormUrlEncoded
    @POST("https://www.shop-api.example/api.php/")
    Call<ResponseBody> get_yzmCode(@Field("act") String Act,
                                   @Field("api_version") String version,
                                   @Field("mobile_phone") String mobile,
                                   @Field("action") String action,
                                   @Field("name") String name,
                                   @Field("pwd") String pwdString
    );

    /**
     * Carries yzcode with mobile_phone, name and pwd; get_yzmCode sends the same name and pwd but
     * an action value where this method sends yzcode.
     */
    @FormUrlEncoded
    @POST("https://www.shop-api.example/api.php/")
    Call<ResponseBody> Register(@Field("act") String Act,
                                @Field("api_version") String version,
                                @Field("mobile_phone") String mobile,
                                @Field("yzcode") String yzcode,
                                @Field("name") String name,
                                @Field("pwd") String pwdString
    );

    /**
     * Sends only name and pwd with a step value; unlike the calls above, it sends no mobile_phone.
     */
    @FormUrlEncoded
    @POST("https://www.shop-api.example/api.php/")
    Call<ResponseBody> Login(@Field("act") String Act,
                             @Field("api_version") String version,
                             @Field("step") String step,
                             @Field("name") String name,
                             @Field("pwd") String pwdString
    );

    /**
     * Unlike the form POSTs, get_pwd_yzmCode and yz_pwd_yzmCode send mobile_phone in the URL
     * query; the first passes an action value and the second a yzcode, each with a step.
     */
    @GET("http://www.shop-api.example/api.php/")
    Call<ResponseBody> get_pwd_yzmCode(@Query("act") String Act,
                                       @Query("api_version") String version,
                                       @Query("mobile_phone") String mobile,
                                       @Query("action") String action,
                                       @Query("step") String step
    );

    @GET("http://www.shop-api.example/api.php/")
    Call<ResponseBody> yz_pwd_yzmCode(@Query("act") String Act,
                                      @Query("api_version") String version,
                                      @Query("mobile_phone") String mobile,
                                      @Query("yzcode") String yzcode,
                                      @Query("step") String step
    );

    /**
     * Sends the new pwd keyed by mobile_phone and step, without name or yzcode.
     */
    @FormUrlEncoded
    @POST("https://www.shop-api.example/api.php/")
    Call<ResponseBody> NewPwd(@Field("act") String Act,
                              @Field("api_version") String version,
                              @Field("step") String step,
                              @Field("mobile_phone") String mobile,
                              @Field("pwd") String pwdString
    );

    /**
     * Add_address and Edit_address send the same contact fields, with addcity sent as address_city
     * and addinfo as address. This one ends with user_id, while Edit_address ends with address_id.
     */
    @GET("http://www.shop-api.example/api.php/")
    Call<ResponseBody> Add_address(@Query("act") String Act,
                                   @Query("api_version") String version,
                                   @Query("consignee") String consignee,
                                   @Query("sex") String sex,
                                   @Query("tel") String tel,
                                   @Query("address_city") String addcity,
                                   @Query("address") String addinfo,
                                   @Query("user_id") String user_id
    );

    @GET("http://www.shop-api.example/api.php/")
    Call<ResponseBody> Edit_address(@Query("act") String Act,
                                   @Query("api_version") String version,
                                   @Query("consignee") String consignee,
                                   @Query("sex") String sex,
                                   @Query("tel") String tel,
                                   @Query("address_city") String addcity,
                                   @Query("address") String addinfo,
                                   @Query("address_id") String address_id
    );

    /**
     * Multipart is required for Part parameters. The avatar RequestBody goes under the part name
     * avatar, while the MultipartBody.Part takes its name from itself, which is why its Part
     * annotation has no value.
     */
    @Multipart
    @POST("http://www.shop-api.example/api.php/")
    Call<ResponseBody> upLoadsImg(@Part("avatar") RequestBody avatar,
                                  @Part MultipartBody.Part files,
                                  @Query("act") String Act,
                                  @Query("api_version") String version,
                                  @Query("user_name") String user_name,
                                  @Query("sex") String sex,
                                  @Query("birthday") String birthday,
                                  @Query("user_id") String user_id
                                        );
}
