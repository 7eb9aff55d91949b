/*
 * Retrofit interface for the app and account endpoints. Every method returns void and takes a
 * Callback last, so each request runs asynchronously and its result or error arrives through that
 * callback. The app_name path segment selects the app for config, version check, Facebook login
 * and push registration; the email endpoints do not take it. @FormUrlEncoded methods send their
 * @Field values as a form body.
 */
package com.syritix.games.util.api.user;

import com.google.gson.JsonObject;
import com.syritix.games.util.api.MivoRootResponseModel;
import com.syritix.games.util.api.config.MivoConfigResponseModel;

import retrofit.Callback;
import retrofit.http.Field;
import retrofit.http.FormUrlEncoded;
import retrofit.http.GET;
import retrofit.http.Header;
import retrofit.http.POST;
import retrofit.http.Path;
import retrofit.http.Query;

public interface MivoUserService {
    @GET("/apps/{app_name}")
    public void configApp(@Path("app_name") String app, Callback<MivoConfigResponseModel> response);

    /**
     * device and app_version travel as query parameters on a GET, and the reply is parsed into
     * MivoForceUpdateResponseModel.
     */
    @GET("/apps/{app_name}/check-version")
    public void forceUpdate(@Path("app_name") String app, @Query("device") String device, @Query("app_version") String app_version, Callback<MivoForceUpdateResponseModel> response);

    /**
     * Besides the credentials and device, registration sends aid, asg and an int ts as form
     * fields. Callers must pass all of them.
     */
    @FormUrlEncoded
    @POST("/users/register/email")
    public void registerEmail(@Field("email") String email, @Field("password") String password, @Field("device") String device,
                              @Field("aid") String adsId,@Field("asg") String adsTrackingEnabled,@Field("ts") int timestamp,Callback<MivoUserResponseModel> response);

    @FormUrlEncoded
    @POST("/users/login/email")
    public void loginEmail(@Field("email") String email, @Field("password") String password, @Field("device") String device, Callback<MivoUserResponseModel> response);

    @FormUrlEncoded
    @POST("/apps/{app_name}/login/facebook")
    public void loginFacebook(@Path("app_name") String app, @Field("token") String token, @Field("device") String device, @Field("app_version") String app_version, Callback<MivoUserResponseModel> response);

    @FormUrlEncoded
    @POST("/users/forget-password")
    public void forgetPassword(@Field("email") String email,Callback<MivoRootResponseModel> response);

    /**
     * Interface methods are implicitly public, so the missing modifier changes nothing. The reply
     * is left as a raw JsonObject instead of a model, and the Authorization header is required.
     */
    @FormUrlEncoded
    @POST("/apps/{app_name}/sns-register")
    void registerPushNotif(@Header("Authorization")String auth,@Path("app_name") String app,@Field("sns_registration_id") String snsRegistrationId, @Field("device") String device, Callback<JsonObject> response);
}
