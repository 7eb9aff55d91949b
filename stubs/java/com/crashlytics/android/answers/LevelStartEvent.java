package com.crashlytics.android.answers;

/**
 * Stand-in for the Answers SDK: only the members this app calls.
 */
public class LevelStartEvent extends AnswersEvent<LevelStartEvent> {

    public LevelStartEvent putLevelName(String value) {
        return put("levelName", value);
    }
}
