/*
 * Settings presenter that passes each requested view state straight back to the view and registers
 * itself as the interactor's API listener. The constructor needs the view first, then builds the
 * interactor with this presenter as its callback.
 */
package com.syritix.games.ui.settings.mvp;

import com.syritix.games.util.api.MivoAPICallListener;
import com.syritix.games.util.api.MivoAPICallManager;
import com.syritix.games.util.api.MivoRootResponseModel;

import retrofit.RetrofitError;

public class MivoSettingsPresenterImpl implements MivoSettingsPresenter, MivoAPICallListener {

    private static String TAG = "MivoSettingsPresenterImpl";

    public MivoSettingsInteractor interactor;
    public MivoSettingsView view;

    public MivoSettingsPresenterImpl(MivoSettingsView _view) {
        view = _view;

        // Passing this as the listener means any reply from the interactor arrives at the two
        // callbacks below.
        interactor = new MivoSettingsInteractorImpl(this);
    }

    @Override
    public void presentState(MivoSettingsView.ViewState viewState) {
        // Each of the three states maps to the same state on the view; a null viewState throws
        // NullPointerException from the switch.
        switch (viewState) {
            case IDLE:
                view.showState(MivoSettingsView.ViewState.IDLE);
                break;
            case LOADING:
                view.showState(MivoSettingsView.ViewState.LOADING);
                break;
            case TOAST:
                view.showState(MivoSettingsView.ViewState.TOAST);
                break;
        }
    }

    /**
     * Success replies from the interactor land here and trigger no view update.
     */
    @Override
    public void onAPICallSucceed(MivoAPICallManager.APIRoute apiRoute, MivoRootResponseModel rootResponse) {
    }

    /**
     * Failure replies land here and also trigger no view update.
     */
    @Override
    public void onAPICallFailed(MivoAPICallManager.APIRoute apiRoute, RetrofitError retrofitError) {
    }
}
