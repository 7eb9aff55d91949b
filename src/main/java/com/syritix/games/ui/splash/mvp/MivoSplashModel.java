/*
 * Mutable state shared by the splash view and presenter: the inputs the presenter checks before
 * each request and the results it writes back after each reply. The presenter reaches it only
 * through view.doRetrieveModel(), so it works on whatever instance the view returns on each call.
 * Every field has a plain getter and setter pair with no checks; fields left unset stay null, or
 * zero for ts.
 */
package com.syritix.games.ui.splash.mvp;

import com.syritix.games.util.api.config.MivoConfigResponseModel;
import com.syritix.games.util.api.user.MivoForceUpdateResponseModel;
import com.syritix.games.util.api.user.MivoUserResponseModel;

public class MivoSplashModel {

    /**
     * Written by the presenter after a successful token login, email login or email registration.
     */
    private MivoUserResponseModel dataUser;
    private MivoForceUpdateResponseModel dataForceUpdate;
    /**
     * Written after a successful config request.
     */
    private MivoConfigResponseModel configResponseModel;

    /**
     * aid and authSecret start as fixed strings rather than null; aid is sent with email
     * registration, while authSecret is reached only through its accessors.
     */
    private String aid = "YOUR_APP_ID";
    private String authSecret = "YOUR_AUTH_SECRET";

    /**
     * asg and ts go out with email registration unchecked; ts stays 0 if never set.
     */
    private String asg;
    private int ts;

    public String getAuthSecret() {
        return authSecret;
    }

    public void setAuthSecret(String authSecret) {
        this.authSecret = authSecret;
    }

    public String getAid() {
        return aid;
    }

    public void setAid(String aid) {
        this.aid = aid;
    }

    public String getAsg() {
        return asg;
    }

    public void setAsg(String asg) {
        this.asg = asg;
    }

    public int getTs() {
        return ts;
    }

    public void setTs(int ts) {
        this.ts = ts;
    }

    public MivoConfigResponseModel getConfigResponseModel() {
        return configResponseModel;
    }

    public void setConfigResponseModel(MivoConfigResponseModel configResponseModel) {
        this.configResponseModel = configResponseModel;
    }

    /**
     * appName gates the config request and is also sent as the first argument of token login.
     */
    private String appName;
    private String device;
    /**
     * Filled from the RetrofitError message when a token login or password reset fails with a
     * non-null message; otherwise it keeps its previous value.
     */
    private String errorMessage;
    /**
     * Both email fields must be non-null for email login or registration; the username alone is
     * enough for a password reset.
     */
    private String passwordEmail;
    private String usernameEmail;
    private String appVersion;
    private String toastMessage;
    /**
     * Token login starts only when this and appVersion are both non-null.
     */
    private String tokenLogin;

    public String getAppName() {
        return appName;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public String getDevice() {
        return device;
    }

    public void setDevice(String device) {
        this.device = device;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public String getPasswordEmail() {
        return passwordEmail;
    }

    public void setPasswordEmail(String passwordEmail) {
        this.passwordEmail = passwordEmail;
    }

    public String getUsernameEmail() {
        return usernameEmail;
    }

    public void setUsernameEmail(String usernameEmail) {
        this.usernameEmail = usernameEmail;
    }

    public String getAppVersion() {
        return appVersion;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public String getToastMessage() {
        return toastMessage;
    }

    public void setToastMessage(String toastMessage) {
        this.toastMessage = toastMessage;
    }

    public String getTokenLogin() {
        return tokenLogin;
    }

    public void setTokenLogin(String tokenLogin) {
        this.tokenLogin = tokenLogin;
    }

    public MivoForceUpdateResponseModel getDataForceUpdate() {
        return dataForceUpdate;
    }

    public void setDataForceUpdate(MivoForceUpdateResponseModel dataForceUpdate) {
        this.dataForceUpdate = dataForceUpdate;
    }

    public MivoUserResponseModel getDataUser() {
        return dataUser;
    }

    public void setDataUser(MivoUserResponseModel dataUser) {
        this.dataUser = dataUser;
    }
}
