package com.crashlytics.android.answers;

import android.util.Log;

/**
 * Stand-in for the Crashlytics Answers SDK (not served by any reachable registry): only the
 * members this app calls. Each event is written to android.util.Log under the tag "Answers".
 */
public class Answers {

    private static final Answers INSTANCE = new Answers();

    public static Answers getInstance() {
        return INSTANCE;
    }

    private void log(AnswersEvent<?> event) {
        Log.i("Answers", event.toString());
    }

    public void logContentView(ContentViewEvent event) {
        log(event);
    }

    public void logShare(ShareEvent event) {
        log(event);
    }

    public void logLevelStart(LevelStartEvent event) {
        log(event);
    }

    public void logLevelEnd(LevelEndEvent event) {
        log(event);
    }

    public void logSignUp(SignUpEvent event) {
        log(event);
    }

    public void logLogin(LoginEvent event) {
        log(event);
    }

    public void logSearch(SearchEvent event) {
        log(event);
    }

    public void logCustom(CustomEvent event) {
        log(event);
    }
}
