package com.crashlytics.android.answers;

/**
 * Stand-in for the Answers SDK: only the members this app calls.
 */
public class LoginEvent extends AnswersEvent<LoginEvent> {

    public LoginEvent putMethod(String value) {
        return put("method", value);
    }

    public LoginEvent putSuccess(boolean value) {
        return put("success", value);
    }
}
