/*
 * Checks the settings screen under Robolectric. A token saved before the activity is built must
 * show up in its model, and the screen must open on IDLE. A second presenter then drives LOADING
 * and TOAST to confirm that showState writes the state name and that the toast carries the model's
 * message.
 */
package com.syritix.games.ui.settings;

import android.widget.TextView;

import com.syritix.games.R;
import com.syritix.games.ui.settings.mvp.MivoSettingsPresenterImpl;
import com.syritix.games.ui.settings.mvp.MivoSettingsView.ViewState;
import com.syritix.games.util.common.MivoConstant;
import com.syritix.games.util.common.MivoPreferenceManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class MivoSettingsActivityTest {

    @Test
    public void opensIdleForTheStoredUserThenShowsLoadingAndToast() {
        // The token is saved before buildActivity because onCreate reads it only once.
        MivoPreferenceManager.saveAsString(RuntimeEnvironment.getApplication(), MivoConstant.MIVO_TOKEN_USER_LOGIN, "user-token");
        MivoSettingsActivity settings = Robolectric.buildActivity(MivoSettingsActivity.class).setup().get();
        TextView state = (TextView) settings.findViewById(R.id.text_state);
        assertEquals("IDLE", state.getText().toString());
        assertEquals("user-token", settings.doRetrieveModel().getTokenUser());

        // showState reads the activity's own model, so a separate presenter is enough to drive
        // states here without any server.
        MivoSettingsPresenterImpl presenter = new MivoSettingsPresenterImpl(settings);
        presenter.presentState(ViewState.LOADING);
        assertEquals("LOADING", state.getText().toString());
        settings.doRetrieveModel().setToastMessage("Saved");
        // Only the toast text is checked here, though the screen would now read "TOAST: Saved".
        presenter.presentState(ViewState.TOAST);
        assertEquals("Saved", ShadowToast.getTextOfLatestToast());
    }
}
