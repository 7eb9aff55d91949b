/*
 * Wraps one Retrofit MivoUserService behind a lazily created singleton. On first use, getInstance
 * builds a RestAdapter with a Gson converter and creates the service proxy from it. Each public
 * method forwards its arguments unchanged to one service method, along with the caller's Callback.
 * Replies therefore arrive later through that callback, never as return values.
 */
package com.syritix.games.util.api;

import com.google.gson.Gson;
import com.syritix.games.util.api.config.MivoConfigResponseModel;
import com.syritix.games.util.api.user.MivoUserResponseModel;
import com.syritix.games.util.api.user.MivoUserService;

import retrofit.Callback;
import retrofit.RestAdapter;
import retrofit.converter.GsonConverter;

/**
 * One RestAdapter for the whole app. Its endpoint is read once, from the system property
 * mivo.api.endpoint, when the first call is made.
 */
public class MivoAPICallManager {

    /**
     * These route names let one MivoAPICallListener tell which request a reply or RetrofitError
     * belongs to.
     */
    public enum APIRoute {
        CONFIG_APP,
        LOGIN,
        LOGINEMAIL,
        REGISTEREMAIL,
        FORGET_PASSWORD
    }

    /**
     * Once set, this is never reset, so the adapter and its endpoint stay fixed for the rest of
     * the process.
     */
    private static MivoAPICallManager instance;

    private final MivoUserService userService;

    private MivoAPICallManager() {
        RestAdapter restAdapter = new RestAdapter.Builder()
                .setEndpoint(System.getProperty("mivo.api.endpoint", "http://localhost:8080"))
                .setConverter(new GsonConverter(new Gson()))
                .build();
        userService = restAdapter.create(MivoUserService.class);
    }

    /**
     * Synchronized so that two first callers racing here cannot build two adapters.
     */
    public static synchronized MivoAPICallManager getInstance() {
        if (instance == null) {
            instance = new MivoAPICallManager();
        }
        return instance;
    }

    public void configApp(String appName, Callback<MivoConfigResponseModel> callback) {
        userService.configApp(appName, callback);
    }

    public void loginUser(String appName, String token, String device, String appVersion, Callback<MivoUserResponseModel> callback) {
        // This maps to the service's loginFacebook, while email login goes through loginUserEmail
        // below.
        userService.loginFacebook(appName, token, device, appVersion, callback);
    }

    public void loginUserEmail(String email, String password, String device, Callback<MivoUserResponseModel> callback) {
        userService.loginEmail(email, password, device, callback);
    }

    public void registerUserEmail(String email, String password, String device, String aid, String asg, int ts, Callback<MivoUserResponseModel> callback) {
        userService.registerEmail(email, password, device, aid, asg, ts, callback);
    }

    /**
     * Its reply is parsed only as the root model, which declares no fields, so the caller learns
     * little beyond success or failure.
     */
    public void forgetEmail(String email, Callback<MivoRootResponseModel> callback) {
        userService.forgetPassword(email, callback);
    }
}
