/*
 * Settings presenter contract: one method that takes a requested view state.
 */
package com.syritix.games.ui.settings.mvp;

public interface MivoSettingsPresenter {

    public void presentState(MivoSettingsView.ViewState viewState);

}
