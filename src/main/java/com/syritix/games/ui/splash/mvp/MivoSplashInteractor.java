/*
 * Declares the five network requests the splash presenter can start; all return void, so results
 * come back only through a callback.
 */
package com.syritix.games.ui.splash.mvp;

public interface MivoSplashInteractor {

    public void callAPIConfigApp(String appName);
    public void callAPILogin(String params, String token, String device, String appVersion);
    public void callAPILoginEmail(String email, String password, String device);
    public void callAPIRegisterEmail(String email, String password, String device, String aid, String asg, int ts);
    public void callAPIForgetPassword(String email);
}
