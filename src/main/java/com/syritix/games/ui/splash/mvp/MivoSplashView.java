/*
 * Splash view contract: the view renders any ViewState it is given and owns the MivoSplashModel
 * that the presenter reads and writes. The states cover plain displays, requests to start, and the
 * outcomes of those requests.
 */
package com.syritix.games.ui.splash.mvp;

public interface MivoSplashView {

    enum ViewState {

        IDLE,
        LOADING,
        TOAST,
        LOGGING_IN,
        LOGIN_EMAIL,
        REGISTER_EMAIL,
        REGISTER_EMAIL_SUCCESS,
        REGISTER_EMAIL_FAILURE,
        FORGET_PASSWORD,
        FORGET_PASSWORD_SUCCESS,
        FORGET_PASSWORD_FAILURE,
        LOGIN_SUCCESS,
        LOGIN_FAILURE,
        CONFIG_APP,
        SUCCESS_CONFIG_APP,
        ERROR_CONFIG_APP
    }

    public void showState(ViewState viewState);

    public MivoSplashModel doRetrieveModel();
}
