package com.syritix.games.util.api;

import retrofit.RetrofitError;

/**
 * Receives every API reply, tagged with the route that asked for it.
 */
public interface MivoAPICallListener {

    public void onAPICallSucceed(MivoAPICallManager.APIRoute apiRoute, MivoRootResponseModel rootResponse);

    public void onAPICallFailed(MivoAPICallManager.APIRoute apiRoute, RetrofitError retrofitError);
}
