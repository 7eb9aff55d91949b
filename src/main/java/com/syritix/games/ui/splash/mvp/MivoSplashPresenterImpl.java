/*
 * Drives the splash screen: presentState either forwards a display state to the view or, for a
 * request state, checks the model's inputs and starts a network call. A request state first shows
 * LOADING, then calls the interactor, which later calls onAPICallSucceed or onAPICallFailed with
 * the route. Each callback first resets the view to IDLE, stores the reply or error message in the
 * model, then presents the matching success or failure state. The model is fetched again through
 * view.doRetrieveModel() at every access, so the view owns it.
 */
package com.syritix.games.ui.splash.mvp;

import android.util.Log;

import com.crashlytics.android.Crashlytics;
import com.syritix.games.util.api.MivoAPICallListener;
import com.syritix.games.util.api.MivoAPICallManager;
import com.syritix.games.util.api.MivoRootResponseModel;
import com.syritix.games.util.api.config.MivoConfigResponseModel;
import com.syritix.games.util.api.user.MivoUserResponseModel;

import retrofit.RetrofitError;

public class MivoSplashPresenterImpl implements MivoSplashPresenter, MivoAPICallListener {

    private static final String TAG = "MivoSplashPresenterImpl";

    private MivoSplashView view;
    private MivoSplashInteractor interactor;

    public MivoSplashPresenterImpl(MivoSplashView _view) {
        view = _view;
        // Passing this as the listener closes the loop: interactor replies return to the two
        // callbacks below.
        interactor = new MivoSplashInteractorImpl(this);
    }

    @Override
    public void presentState(MivoSplashView.ViewState viewState) {
        // A null viewState throws NullPointerException here, since switching on a null enum fails.
        switch (viewState)
        {
            case IDLE:
                view.showState(MivoSplashView.ViewState.IDLE);
                break;
            case LOADING:
                view.showState(MivoSplashView.ViewState.LOADING);
                break;
            case TOAST:
                view.showState(MivoSplashView.ViewState.TOAST);
                break;
            // A request state does nothing when a required input is null: no LOADING is shown and
            // no call is made.
            case LOGGING_IN:
                // Token login needs a token and an app version; device and appName are sent even
                // if null.
                if (view.doRetrieveModel().getTokenLogin() != null && view.doRetrieveModel().getAppVersion() != null) {
                    // This recursive call only forwards LOADING to the view, so the view shows it
                    // before the request starts.
                    presentState(MivoSplashView.ViewState.LOADING);

                    // The app name fills the params slot of callAPILogin.
                    interactor.callAPILogin(view.doRetrieveModel().getAppName(), view.doRetrieveModel().getTokenLogin(),
                            view.doRetrieveModel().getDevice(), view.doRetrieveModel().getAppVersion());
                }
                break;
            case LOGIN_EMAIL:
                if (view.doRetrieveModel().getUsernameEmail() != null && view.doRetrieveModel().getPasswordEmail() != null) {
                    presentState(MivoSplashView.ViewState.LOADING);

                    interactor.callAPILoginEmail(view.doRetrieveModel().getUsernameEmail(), view.doRetrieveModel().getPasswordEmail(),
                            view.doRetrieveModel().getDevice());
                }
                break;
            case REGISTER_EMAIL:
                // Registration also sends aid, asg and ts from the model without checking them;
                // for example, ts is sent as 0 if it was never set.
                if (view.doRetrieveModel().getUsernameEmail() != null && view.doRetrieveModel().getPasswordEmail() != null) {
                    presentState(MivoSplashView.ViewState.LOADING);

                    interactor.callAPIRegisterEmail(view.doRetrieveModel().getUsernameEmail(), view.doRetrieveModel().getPasswordEmail(),
                            view.doRetrieveModel().getDevice(), view.doRetrieveModel().getAid(), view.doRetrieveModel().getAsg(),
                            view.doRetrieveModel().getTs());
                }
                break;
            case FORGET_PASSWORD:
                // A password reset needs only the username, not the password.
                if (view.doRetrieveModel().getUsernameEmail() != null) {
                    presentState(MivoSplashView.ViewState.LOADING);

                    interactor.callAPIForgetPassword(view.doRetrieveModel().getUsernameEmail());
                }
                break;
            // Result states from here down are forwarded to the view unchanged, with no model
            // checks.
            case REGISTER_EMAIL_FAILURE:
                view.showState(MivoSplashView.ViewState.REGISTER_EMAIL_FAILURE);
                break;
            case REGISTER_EMAIL_SUCCESS:
                view.showState(MivoSplashView.ViewState.REGISTER_EMAIL_SUCCESS);
                break;
            case FORGET_PASSWORD_SUCCESS:
                view.showState(MivoSplashView.ViewState.FORGET_PASSWORD_SUCCESS);
                break;
            case FORGET_PASSWORD_FAILURE:
                view.showState(MivoSplashView.ViewState.FORGET_PASSWORD_FAILURE);
                break;
            case LOGIN_FAILURE:
                view.showState(MivoSplashView.ViewState.LOGIN_FAILURE);
                break;
            case LOGIN_SUCCESS:
                view.showState(MivoSplashView.ViewState.LOGIN_SUCCESS);
                break;
            case CONFIG_APP:
                // The config fetch is gated on appName alone.
                if (view.doRetrieveModel().getAppName() != null) {
                    presentState(MivoSplashView.ViewState.LOADING);

                    interactor.callAPIConfigApp(view.doRetrieveModel().getAppName());
                }
                break;
            case SUCCESS_CONFIG_APP:
                view.showState(MivoSplashView.ViewState.SUCCESS_CONFIG_APP);
                break;
            case ERROR_CONFIG_APP:
                view.showState(MivoSplashView.ViewState.ERROR_CONFIG_APP);
                break;
        }
    }

    @Override
    public void onAPICallSucceed(MivoAPICallManager.APIRoute apiRoute, MivoRootResponseModel rootResponse) {
        // IDLE is shown first so the view leaves its loading display before it receives the result
        // state.
        presentState(MivoSplashView.ViewState.IDLE);

        // The route decides which response type to cast to; a route matched by none of these
        // branches only resets the view to IDLE.
        if (apiRoute == MivoAPICallManager.APIRoute.LOGIN) {

            // User data is stored before LOGIN_SUCCESS so the view can read it while handling that
            // state; the cast throws ClassCastException if the reply is not a
            // MivoUserResponseModel.
            view.doRetrieveModel().setDataUser((MivoUserResponseModel) rootResponse);
            presentState(MivoSplashView.ViewState.LOGIN_SUCCESS);

        } else if (apiRoute == MivoAPICallManager.APIRoute.LOGINEMAIL) {

            view.doRetrieveModel().setDataUser((MivoUserResponseModel) rootResponse);
            presentState(MivoSplashView.ViewState.LOGIN_SUCCESS);

        } else if (apiRoute == MivoAPICallManager.APIRoute.REGISTEREMAIL) {

            // Registration stores user data too, but signals REGISTER_EMAIL_SUCCESS rather than
            // LOGIN_SUCCESS.
            view.doRetrieveModel().setDataUser((MivoUserResponseModel) rootResponse);
            presentState(MivoSplashView.ViewState.REGISTER_EMAIL_SUCCESS);

        } else if (apiRoute == MivoAPICallManager.APIRoute.CONFIG_APP) {

            view.doRetrieveModel().setConfigResponseModel((MivoConfigResponseModel) rootResponse);
            presentState(MivoSplashView.ViewState.SUCCESS_CONFIG_APP);

        } else if (apiRoute == MivoAPICallManager.APIRoute.FORGET_PASSWORD) {
            // A reset reply carries no data to keep, so only the state is sent.
            presentState(MivoSplashView.ViewState.FORGET_PASSWORD_SUCCESS);
        }
    }

    @Override
    public void onAPICallFailed(MivoAPICallManager.APIRoute apiRoute, RetrofitError retrofitError) {
        // As on success, IDLE is shown first and then the failure state.
        presentState(MivoSplashView.ViewState.IDLE);

        if (apiRoute == MivoAPICallManager.APIRoute.LOGIN) {

            // A null message skips both the log and the model update, so errorMessage keeps
            // whatever it held before, while LOGIN_FAILURE is still shown.
            if (retrofitError.getMessage() != null){
                Crashlytics.log(Log.ERROR, TAG, retrofitError.getMessage());

                view.doRetrieveModel().setErrorMessage(retrofitError.getMessage());
            }
            presentState(MivoSplashView.ViewState.LOGIN_FAILURE);

        } else if (apiRoute == MivoAPICallManager.APIRoute.LOGINEMAIL) {

            // Email login logs the message but leaves errorMessage in the model unchanged.
            if (retrofitError.getMessage() != null){
                Crashlytics.log(Log.ERROR, TAG, retrofitError.getMessage());
            }
            presentState(MivoSplashView.ViewState.LOGIN_FAILURE);

        } else if (apiRoute == MivoAPICallManager.APIRoute.LOGINEMAIL) {

            if (retrofitError.getMessage() != null){
                Crashlytics.log(Log.ERROR, TAG, retrofitError.getMessage());

                view.doRetrieveModel().setErrorMessage(retrofitError.getMessage());
            }
            presentState(MivoSplashView.ViewState.LOGIN_FAILURE);

        } else if (apiRoute == MivoAPICallManager.APIRoute.REGISTEREMAIL) {

            // Registration and config failures log the message without writing it to the model.
            if (retrofitError.getMessage() != null){
                Crashlytics.log(Log.ERROR, TAG, retrofitError.getMessage());
            }
            presentState(MivoSplashView.ViewState.REGISTER_EMAIL_FAILURE);

        } else if (apiRoute == MivoAPICallManager.APIRoute.CONFIG_APP) {

            if (retrofitError.getMessage() != null){
                Crashlytics.log(Log.ERROR, TAG, retrofitError.getMessage());
            }
            presentState(MivoSplashView.ViewState.ERROR_CONFIG_APP);

        } else if (apiRoute == MivoAPICallManager.APIRoute.FORGET_PASSWORD) {

            // A password reset failure both logs and stores the message, as token login does.
            if (retrofitError.getMessage() != null){
                Crashlytics.log(Log.ERROR, TAG, retrofitError.getMessage());
                view.doRetrieveModel().setErrorMessage(retrofitError.getMessage());
            }
            presentState(MivoSplashView.ViewState.FORGET_PASSWORD_FAILURE);
        }

    }
}
