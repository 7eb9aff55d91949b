/*
 * Shows the settings screen for the stored login token. onCreate reads that token into a new
 * model, builds a MivoSettingsPresenterImpl on this activity and presents IDLE. showState writes
 * each reported state's name on the screen and to the log. A TOAST state also pops the model's
 * toast message and appends it to that text. doRetrieveModel hands out this same model instance,
 * so anything set through it is what showState reads next.
 */
package com.syritix.games.ui.settings;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.widget.TextView;
import android.widget.Toast;

import com.syritix.games.R;
import com.syritix.games.ui.settings.mvp.MivoSettingsModel;
import com.syritix.games.ui.settings.mvp.MivoSettingsPresenter;
import com.syritix.games.ui.settings.mvp.MivoSettingsPresenterImpl;
import com.syritix.games.ui.settings.mvp.MivoSettingsView;
import com.syritix.games.util.common.MivoConstant;
import com.syritix.games.util.common.MivoPreferenceManager;

/**
 * The settings screen, for the user whose token the last login stored.
 */
public class MivoSettingsActivity extends Activity implements MivoSettingsView {

    /**
     * The tests and MivoLauncher find logged states by the class's simple name, so this tag must
     * keep matching it.
     */
    private static final String TAG = "MivoSettingsActivity";

    private MivoSettingsModel model;
    private MivoSettingsPresenter presenter;

    private TextView textState;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);
        textState = (TextView) findViewById(R.id.text_state);

        model = new MivoSettingsModel();
        // Since nullable is true, a user who never logged in leaves the model's token null, not
        // empty.
        model.setTokenUser(MivoPreferenceManager.getAsString(this, MivoConstant.MIVO_TOKEN_USER_LOGIN, true));

        presenter = new MivoSettingsPresenterImpl(this);
        presenter.presentState(ViewState.IDLE);
    }

    @Override
    public void showState(ViewState viewState) {
        // For example, IDLE shows "IDLE", while TOAST with the message Saved shows "TOAST: Saved".
        String text = viewState.name();
        if (viewState == ViewState.TOAST) {
            Toast.makeText(this, model.getToastMessage(), Toast.LENGTH_SHORT).show();
            text += ": " + model.getToastMessage();
        }
        textState.setText(text);
        Log.i(TAG, text);
    }

    @Override
    public MivoSettingsModel doRetrieveModel() {
        return model;
    }
}
