/*
 * Settings view contract: it shows one of three states and hands its model to the presenter.
 */
package com.syritix.games.ui.settings.mvp;

public interface MivoSettingsView {

    public enum ViewState {
        IDLE,
        LOADING,
        TOAST
    }

    public void showState(ViewState viewState);

    public MivoSettingsModel doRetrieveModel();
}
