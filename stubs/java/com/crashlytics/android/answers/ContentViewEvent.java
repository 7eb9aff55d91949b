package com.crashlytics.android.answers;

/**
 * Stand-in for the Answers SDK: only the members this app calls.
 */
public class ContentViewEvent extends AnswersEvent<ContentViewEvent> {

    public ContentViewEvent putContentName(String value) {
        return put("contentName", value);
    }

    public ContentViewEvent putContentType(String value) {
        return put("contentType", value);
    }
}
