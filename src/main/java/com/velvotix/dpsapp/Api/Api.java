/*
 * Declares the HTTP calls that Retrofit implements against the base URL set in NetworkClient; each
 * returns a Call that the caller must enqueue or execute before anything is sent. Three methods
 * read the same settings endpoint and differ only in the model Gson fills from its JSON, so each
 * one picks its own fields from one answer. Every call carries app_id, and the posts send
 * form-encoded fields.
 */
package com.velvotix.dpsapp.Api;

import com.velvotix.dpsapp.Model.PayModeInfo;
import com.velvotix.dpsapp.Model.PointModel;
import com.velvotix.dpsapp.Model.RstResponse;
import com.velvotix.dpsapp.Model.UpiModel;
import com.velvotix.dpsapp.Model.User;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface Api {
    @GET("user")
    Call<User> getAllUser(@Query("userid") String userid, @Query("app_id") String app_id);

    @GET("settings")
    Call<PointModel> getPointManagement(@Query("app_id") String app_id);

    @GET("settings")
    Call<UpiModel> getUpiData(@Query("app_id") String app_id);

    @GET("settings")
    Call<PayModeInfo> getPayModeInfo(@Query("app_id") String app_id);

    @GET("paymode")
    Call<RstResponse> getPayModes(@Query("app_id") String app_id);

    @FormUrlEncoded
    @POST("payment_request")
    Call<RstResponse> AddPaymentRequestInfo(@Field("ur_id") String ur_id, @Field("points") String points, @Field("app_id") String app_id);

    @FormUrlEncoded
    @POST("deposit")
    Call<RstResponse> Savetxonln(@Field("ur_id") String ur_id, @Field("points") String points, @Field("transaction_id") String transaction_id,
                                 @Field("pay_mode") String pay_mode, @Field("app_id") String app_id);
}
