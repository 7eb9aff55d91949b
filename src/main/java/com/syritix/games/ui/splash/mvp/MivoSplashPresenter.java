/*
 * Splash presenter contract: one method through which display states and requests are dispatched.
 */
package com.syritix.games.ui.splash.mvp;

public interface MivoSplashPresenter {

    public void presentState(MivoSplashView.ViewState viewState);
}
