/*
 * Turns each splash request into an asynchronous call on the shared MivoAPICallManager instance
 * and forwards the outcome to a single listener. Each method fixes its APIRoute in a final local,
 * so the anonymous Retrofit callback can capture it and the listener can tell which request
 * finished. On success the typed response body is passed on as a MivoRootResponseModel; on failure
 * the RetrofitError is passed on as it is. Nothing is stored per call, so several requests may be
 * in flight at once and finish in any order.
 */
package com.syritix.games.ui.splash.mvp;

import com.syritix.games.util.api.MivoAPICallListener;
import com.syritix.games.util.api.MivoAPICallManager;
import com.syritix.games.util.api.MivoRootResponseModel;
import com.syritix.games.util.api.config.MivoConfigResponseModel;
import com.syritix.games.util.api.user.MivoUserResponseModel;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class MivoSplashInteractorImpl implements MivoSplashInteractor {

    /**
     * Receives every success and failure from all five methods; set by the constructor, and
     * public, so it can be replaced from outside.
     */
    public MivoAPICallListener listener;

    public MivoSplashInteractorImpl(MivoAPICallListener _listener) {
        listener = _listener;
    }

    @Override
    public void callAPIConfigApp(String appName) {
        // Declared final so the anonymous Callback below can read it when the reply arrives.
        final MivoAPICallManager.APIRoute API_ROUTE = MivoAPICallManager.APIRoute.CONFIG_APP;

        // The Callback runs later, so this method returns before any response exists.
        MivoAPICallManager.getInstance().configApp(appName, new Callback<MivoConfigResponseModel>() {
            @Override
            public void success(MivoConfigResponseModel configResponse, Response response) {
                // The config model is handed on as its root type; the presenter casts it back
                // according to the route.
                listener.onAPICallSucceed(API_ROUTE, configResponse);
            }

            @Override
            public void failure(RetrofitError retrofitError) {
                // A RetrofitError may stand for a network, conversion, HTTP or unexpected error;
                // it is not inspected here.
                listener.onAPICallFailed(API_ROUTE, retrofitError);
            }
        });
    }

    @Override
    public void callAPILogin(String params, String token, String device, String appVersion) {
        final MivoAPICallManager.APIRoute API_ROUTE = MivoAPICallManager.APIRoute.LOGIN;

        // The params argument goes in first; the splash presenter fills it with the app name.
        MivoAPICallManager.getInstance().loginUser(params, token, device, appVersion, new Callback<MivoUserResponseModel>() {
            @Override
            public void success(MivoUserResponseModel getUserData, Response response) {
                listener.onAPICallSucceed(API_ROUTE, getUserData);
            }

            @Override
            public void failure(RetrofitError retrofitError) {
                listener.onAPICallFailed(API_ROUTE, retrofitError);
            }
        });
    }

    @Override
    public void callAPILoginEmail(String email, String password, String device) {
        // A separate LOGINEMAIL route lets the listener tell email login apart from token login,
        // although both lead to LOGIN_SUCCESS.
        final MivoAPICallManager.APIRoute API_ROUTE = MivoAPICallManager.APIRoute.LOGINEMAIL;

        MivoAPICallManager.getInstance().loginUserEmail(email, password, device, new Callback<MivoUserResponseModel>() {
            @Override
            public void success(MivoUserResponseModel getUserData, Response response) {
                listener.onAPICallSucceed(API_ROUTE, getUserData);
            }

            @Override
            public void failure(RetrofitError retrofitError) {
                listener.onAPICallFailed(API_ROUTE, retrofitError);
            }
        });
    }

    @Override
    public void callAPIRegisterEmail(String email, String password, String device, String aid, String asg, int ts) {
        final MivoAPICallManager.APIRoute API_ROUTE = MivoAPICallManager.APIRoute.REGISTEREMAIL;

        // aid, asg and ts are passed to the manager exactly as received.
        MivoAPICallManager.getInstance().registerUserEmail(email, password, device, aid, asg, ts, new Callback<MivoUserResponseModel>() {
            @Override
            public void success(MivoUserResponseModel getUserData, Response response) {
                listener.onAPICallSucceed(API_ROUTE, getUserData);
            }

            @Override
            public void failure(RetrofitError retrofitError) {
                listener.onAPICallFailed(API_ROUTE, retrofitError);
            }
        });
    }

    @Override
    public void callAPIForgetPassword(String email) {
        final MivoAPICallManager.APIRoute API_ROUTE = MivoAPICallManager.APIRoute.FORGET_PASSWORD;

        // The manager method is named forgetEmail but reports under FORGET_PASSWORD; its reply is
        // the plain root model, with no user data.
        MivoAPICallManager.getInstance().forgetEmail(email, new Callback<MivoRootResponseModel>() {
            @Override
            public void success(MivoRootResponseModel rootResponse, Response response) {
                listener.onAPICallSucceed(API_ROUTE, rootResponse);
            }

            @Override
            public void failure(RetrofitError retrofitError) {
                listener.onAPICallFailed(API_ROUTE, retrofitError);
            }
        });
    }
}
