package com.crashlytics.android.answers;

/**
 * Stand-in for the Answers SDK: only the members this app calls.
 */
public class SearchEvent extends AnswersEvent<SearchEvent> {

    public SearchEvent putQuery(String value) {
        return put("query", value);
    }
}
