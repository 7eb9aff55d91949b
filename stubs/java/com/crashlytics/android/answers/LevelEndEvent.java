package com.crashlytics.android.answers;

/**
 * Stand-in for the Answers SDK: only the members this app calls.
 */
public class LevelEndEvent extends AnswersEvent<LevelEndEvent> {

    public LevelEndEvent putLevelName(String value) {
        return put("levelName", value);
    }

    public LevelEndEvent putScore(Number value) {
        return put("score", value);
    }
}
