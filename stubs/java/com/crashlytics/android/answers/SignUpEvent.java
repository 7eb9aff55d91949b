package com.crashlytics.android.answers;

/**
 * Stand-in for the Answers SDK: only the members this app calls.
 */
public class SignUpEvent extends AnswersEvent<SignUpEvent> {

    public SignUpEvent putMethod(String value) {
        return put("method", value);
    }

    public SignUpEvent putSuccess(boolean value) {
        return put("success", value);
    }
}
