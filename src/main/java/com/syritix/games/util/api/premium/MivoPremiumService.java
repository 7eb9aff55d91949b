/*
 * Retrofit interface that posts the chosen premium period id as a form field with an Authorization
 * header, returning the parsed MivoPremiumResponseModel asynchronously through the callback.
 */
package com.syritix.games.util.api.premium;

import retrofit.Callback;
import retrofit.http.Field;
import retrofit.http.FormUrlEncoded;
import retrofit.http.Header;
import retrofit.http.POST;

public interface MivoPremiumService {

    @FormUrlEncoded
    @POST("/premium/register")
    public void postPurchase(@Header("Authorization")String auth, @Field("premium_period_id") int premium_period_id, Callback<MivoPremiumResponseModel> response);
}
