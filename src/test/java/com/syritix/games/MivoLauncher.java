package com.syritix.games;

import android.app.Activity;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.syritix.games.stub.MivoApiStubServer;
import com.syritix.games.ui.settings.MivoSettingsActivity;
import com.syritix.games.ui.splash.MivoSplashActivity;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app as Android would, under Robolectric, against the stand-in API server; not a test
 * (surefire's default includes skip its name): mvn -q test -Dtest=MivoLauncher
 * -Dmivo.press=register:EMAIL:PASSWORD,login:EMAIL:PASSWORD,forgot:EMAIL,facebook:TOKEN presses
 * those buttons in turn, with those fields typed; -Dmivo.screen=settings opens the settings screen.
 * It prints every state the screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public class MivoLauncher {

    @Test
    public void launch() throws Exception {
        MivoApiStubServer.shared();
        boolean settings = "settings".equals(System.getProperty("mivo.screen"));
        Class<? extends Activity> screenClass = settings ? MivoSettingsActivity.class : MivoSplashActivity.class;
        Activity screen = Robolectric.buildActivity(screenClass).setup().get();
        awaitReply(screen);
        int printed = print(screen, 0);
        for (String step : System.getProperty("mivo.press", "").split(",")) {
            if (!settings && !step.isEmpty()) {
                System.out.println("press " + step);
                press(screen, step);
                printed = print(screen, printed);
            }
        }
    }

    /** Prints the states the screen has shown after the first ones, and returns how many it has shown. */
    private static int print(Activity screen, int from) {
        List<ShadowLog.LogItem> shown = ShadowLog.getLogsForTag(screen.getClass().getSimpleName());
        for (ShadowLog.LogItem item : shown.subList(from, shown.size())) {
            System.out.println("  " + item.tag + ": " + item.msg);
        }
        return shown.size();
    }

    /** Types a step's fields (button:email:password, or facebook:token), presses its button and awaits the reply. */
    public static void press(Activity splash, String step) throws InterruptedException {
        String[] words = (step + "::").split(":", -1);
        ((EditText) splash.findViewById(words[0].equals("facebook") ? R.id.edit_facebook_token : R.id.edit_email)).setText(words[1]);
        ((EditText) splash.findViewById(R.id.edit_password)).setText(words[2]);
        splash.findViewById(splash.getResources().getIdentifier("button_" + words[0], "id", splash.getPackageName())).performClick();
        awaitReply(splash);
    }

    /** Idles the main looper until the screen no longer shows LOADING, for ten seconds at most. */
    public static void awaitReply(Activity screen) throws InterruptedException {
        TextView state = (TextView) screen.findViewById(R.id.text_state);
        for (int i = 0; i < 1000 && state.getText().toString().startsWith("LOADING"); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
