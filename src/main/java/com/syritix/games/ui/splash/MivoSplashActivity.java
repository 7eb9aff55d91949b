/*
 * Runs the launcher screen. onCreate fills a new model with the app name from resources, the
 * device "android" and the installed versionName. It then builds a MivoSplashPresenterImpl on this
 * activity and presents CONFIG_APP. Each button press copies the three text fields into that model
 * and presents the state named by the button's tag. showState renders every reported state as its
 * name plus, for some states, a detail. On a login or registration success it also saves the
 * user's token in preferences, where MivoSettingsActivity later reads it.
 */
package com.syritix.games.ui.splash;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.syritix.games.R;
import com.syritix.games.ui.splash.mvp.MivoSplashModel;
import com.syritix.games.ui.splash.mvp.MivoSplashPresenter;
import com.syritix.games.ui.splash.mvp.MivoSplashPresenterImpl;
import com.syritix.games.ui.splash.mvp.MivoSplashView;
import com.syritix.games.util.api.config.MivoConfigResponseModel.MivoConfigData;
import com.syritix.games.util.api.user.MivoUserResponseModel.MivoUserData;
import com.syritix.games.util.common.MivoConstant;
import com.syritix.games.util.common.MivoPreferenceManager;

/**
 * The launcher screen: fetches the app's config on start, and logs the user in or registers them.
 * Every state shown is written on the screen and to the log under this class's name.
 */
public class MivoSplashActivity extends Activity implements MivoSplashView {

    /**
     * MivoLauncher and the tests read the logged states by the class's simple name, so this tag
     * must stay equal to it.
     */
    private static final String TAG = "MivoSplashActivity";

    private MivoSplashModel model;
    private MivoSplashPresenter presenter;

    private TextView textState;
    private EditText editEmail;
    private EditText editPassword;
    private EditText editFacebookToken;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        textState = (TextView) findViewById(R.id.text_state);
        editEmail = (EditText) findViewById(R.id.edit_email);
        editPassword = (EditText) findViewById(R.id.edit_password);
        editFacebookToken = (EditText) findViewById(R.id.edit_facebook_token);

        model = new MivoSplashModel();
        model.setAppName(getString(R.string.api_app_name));
        model.setDevice("android");
        try {
            // getPackageName names this running app, so NameNotFoundException is rethrown as an
            // unchecked IllegalStateException rather than leaving the version unset.
            model.setAppVersion(getPackageManager().getPackageInfo(getPackageName(), 0).versionName);
        } catch (PackageManager.NameNotFoundException e) {
            throw new IllegalStateException(e);
        }

        presenter = new MivoSplashPresenterImpl(this);
        // Opening logs three states, LOADING first, and ends on SUCCESS_CONFIG_APP or, with the
        // server unreachable, ERROR_CONFIG_APP.
        presenter.presentState(ViewState.CONFIG_APP);
    }

    /**
     * Every button: copies the fields into the model and presents the state named by its tag.
     */
    public void onButtonClick(View button) {
        // All three fields are copied on every press, whichever button was pressed, so the model
        // always holds what is currently typed.
        model.setUsernameEmail(editEmail.getText().toString());
        model.setPasswordEmail(editPassword.getText().toString());
        model.setTokenLogin(editFacebookToken.getText().toString());
        // Not every failure writes errorMessage, so an earlier one must not be shown again.
        model.setErrorMessage(null);
        // The tag must spell a ViewState constant exactly: an unknown name makes valueOf throw
        // IllegalArgumentException, and a missing tag gives null, which makes it throw
        // NullPointerException.
        presenter.presentState(ViewState.valueOf((String) button.getTag()));
    }

    @Override
    public void showState(ViewState viewState) {
        String detail = null;
        switch (viewState) {
            case TOAST:
                detail = model.getToastMessage();
                Toast.makeText(this, detail, Toast.LENGTH_SHORT).show();
                break;
            case SUCCESS_CONFIG_APP:
                // Only the first config entry is read, so this state needs a non-empty data list.
                // For example, name mivo-games and version 1.2.0 show "SUCCESS_CONFIG_APP:
                // mivo-games 1.2.0".
                MivoConfigData config = model.getConfigResponseModel().getData().get(0);
                detail = config.getName() + " " + config.getLatestVersion();
                break;
            case LOGIN_SUCCESS:
            // Both successes share this branch. The first user's token is saved under
            // MIVO_TOKEN_USER_LOGIN, and that user's email becomes the detail.
            case REGISTER_EMAIL_SUCCESS:
                MivoUserData user = model.getDataUser().getData().get(0);
                MivoPreferenceManager.saveAsString(this, MivoConstant.MIVO_TOKEN_USER_LOGIN, user.getToken());
                // A reply whose user has no email leaves detail null, so a Facebook login shows
                // the bare "LOGIN_SUCCESS".
                detail = user.getEmail();
                break;
            case LOGIN_FAILURE:
            case FORGET_PASSWORD_FAILURE:
                // This is null when the failure wrote no message. A wrong password shows the bare
                // "LOGIN_FAILURE", while an unknown email shows "FORGET_PASSWORD_FAILURE: 404 Not
                // Found".
                detail = model.getErrorMessage();
                break;
        }
        textState.setText(detail == null ? viewState.name() : viewState + ": " + detail);
        // The log gets exactly the text on screen, so the tests can check states through either
        // one.
        Log.i(TAG, textState.getText().toString());
    }

    @Override
    public MivoSplashModel doRetrieveModel() {
        // This returns the live model, not a copy, and the tests set fields through it before
        // presenting states.
        return model;
    }
}
