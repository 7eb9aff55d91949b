/*
 * Drives the splash screen against the shared MivoApiStubServer. Each test opens a new activity
 * and waits out the opening config request. It then presses buttons through MivoLauncher.press and
 * checks the text shown, the states logged and the token stored. The server keeps a registration
 * between presses, which is why login and forgot tests register first. The server-down test stops
 * the server, reopens the screen and restarts the server afterwards.
 */
package com.syritix.games.ui.splash;

import android.widget.TextView;

import com.syritix.games.R;
import com.syritix.games.stub.MivoApiStubServer;
import com.syritix.games.ui.splash.mvp.MivoSplashModel;
import com.syritix.games.ui.splash.mvp.MivoSplashPresenterImpl;
import com.syritix.games.ui.splash.mvp.MivoSplashView.ViewState;
import com.syritix.games.util.common.MivoConstant;
import com.syritix.games.util.common.MivoPreferenceManager;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import static com.syritix.games.MivoLauncher.awaitReply;
import static com.syritix.games.MivoLauncher.press;
import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class MivoSplashActivityTest {

    private MivoApiStubServer server;
    private MivoSplashActivity splash;
    /** A fresh address for each test, as they share one server. */
    private final String email = "user" + System.nanoTime() + "@example.com";

    @Before
    public void openSplash() throws Exception {
        // The server must be reachable before buildActivity, because onCreate presents CONFIG_APP
        // straight away.
        server = MivoApiStubServer.shared();
        splash = Robolectric.buildActivity(MivoSplashActivity.class).setup().get();
        // Waiting until LOADING is replaced means every test starts from a settled screen.
        awaitReply(splash);
    }

    private String shown() {
        return ((TextView) splash.findViewById(R.id.text_state)).getText().toString();
    }

    private List<String> shownSinceOpening() {
        List<String> states = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("MivoSplashActivity")) {
            states.add(item.msg);
        }
        // Drops the three states logged on opening, so a single register press yields [LOADING,
        // IDLE, REGISTER_EMAIL_SUCCESS: email]. With fewer than three entries, subList throws.
        return states.subList(3, states.size());
    }

    private String storedToken() {
        return MivoPreferenceManager.getAsString(splash, MivoConstant.MIVO_TOKEN_USER_LOGIN, true);
    }

    /**
     * This is the first user of the model's latest reply, so comparing it with storedToken proves
     * showState saved exactly that value.
     */
    private String userToken() {
        return splash.doRetrieveModel().getDataUser().getData().get(0).getToken();
    }

    @Test
    public void openingFetchesStoresAndShowsTheConfig() {
        // LOADING is logged first, before the config reply arrives.
        assertEquals("LOADING", ShadowLog.getLogsForTag("MivoSplashActivity").get(0).msg);
        assertEquals("SUCCESS_CONFIG_APP: mivo-games 1.2.0", shown());
        assertEquals("1.2.0", splash.doRetrieveModel().getConfigResponseModel().getData().get(0).getLatestVersion());
    }

    @Test
    public void openingWithTheServerDownShowsErrorConfigApp() throws Exception {
        // The second openSplash replaces splash with a screen opened while the server is down. The
        // finally block restarts the server so later tests sharing it still reach it.
        server.stop();
        try {
            openSplash();
            assertEquals("ERROR_CONFIG_APP", shown());
        } finally {
            server.start();
        }
    }

    @Test
    public void registerShowsTheNewUserAndStoresItsToken() throws Exception {
        press(splash, "register:" + email + ":secret");
        assertEquals(List.of("LOADING", "IDLE", "REGISTER_EMAIL_SUCCESS: " + email), shownSinceOpening());
        assertEquals(userToken(), storedToken());
    }

    @Test
    public void logInWithEmailShowsTheUserAndStoresItsToken() throws Exception {
        // Registering first makes the email known to the server, so the login that follows can
        // succeed.
        press(splash, "register:" + email + ":secret");
        press(splash, "login:" + email + ":secret");
        assertEquals("LOGIN_SUCCESS: " + email, shown());
        assertEquals(userToken(), storedToken());
    }

    @Test
    public void forgotPasswordForARegisteredEmailSucceeds() throws Exception {
        press(splash, "register:" + email + ":secret");
        press(splash, "forgot:" + email);
        assertEquals("FORGET_PASSWORD_SUCCESS", shown());
    }

    @Test
    public void logInWithAFacebookTokenStoresTheUsersToken() throws Exception {
        // The returned user carries no email here, so the screen shows the bare state.
        press(splash, "facebook:token-" + email);
        assertEquals("LOGIN_SUCCESS", shown());
        assertEquals(userToken(), storedToken());
    }

    @Test
    public void refusedRequestsShowTheirFailure() throws Exception {
        press(splash, "register:" + email + ":secret");
        // Registering the same email again is refused, and REGISTER_EMAIL_FAILURE has no detail
        // case, so it shows bare.
        press(splash, "register:" + email + ":other");
        assertEquals("REGISTER_EMAIL_FAILURE", shown());
        // The wrong password fails without an error message. The bare state shows only because
        // each press clears errorMessage first.
        press(splash, "login:" + email + ":wrong");
        assertEquals("LOGIN_FAILURE", shown());
        press(splash, "forgot:nobody-" + email);
        assertEquals("FORGET_PASSWORD_FAILURE: 404 Not Found", shown());
        // An empty Facebook token is refused with 400, and that status text becomes the detail.
        press(splash, "facebook:");
        assertEquals("LOGIN_FAILURE: 400 Bad Request", shown());
    }

    @Test
    public void plainStatesAreShownAndTheToastCarriesTheModelsMessage() {
        // A second presenter on the same activity drives states directly, with no request made.
        MivoSplashPresenterImpl presenter = new MivoSplashPresenterImpl(splash);
        presenter.presentState(ViewState.LOADING);
        assertEquals("LOADING", shown());
        presenter.presentState(ViewState.IDLE);
        assertEquals("IDLE", shown());
        splash.doRetrieveModel().setToastMessage("Welcome");
        presenter.presentState(ViewState.TOAST);
        assertEquals("Welcome", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void requestsWithANullFieldStartNothingAndShowNothing() {
        MivoSplashPresenterImpl presenter = new MivoSplashPresenterImpl(splash);
        MivoSplashModel model = splash.doRetrieveModel();
        model.setPasswordEmail("secret");
        model.setTokenLogin("token");
        // No button was pressed, so usernameEmail is still null, and each of these three requests
        // needs it.
        presenter.presentState(ViewState.LOGIN_EMAIL);
        presenter.presentState(ViewState.REGISTER_EMAIL);
        presenter.presentState(ViewState.FORGET_PASSWORD);
        // appVersion is nulled for the Facebook login, then appName for the config request, so
        // each request lacks one field.
        model.setAppVersion(null);
        presenter.presentState(ViewState.LOGGING_IN);
        model.setAppName(null);
        presenter.presentState(ViewState.CONFIG_APP);
        // The empty list shows that not even LOADING was logged after opening.
        assertEquals(List.of(), shownSinceOpening());
    }
}
