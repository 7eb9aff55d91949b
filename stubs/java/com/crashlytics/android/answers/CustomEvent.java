package com.crashlytics.android.answers;

/**
 * Stand-in for the Answers SDK: an event under a name of the app's choosing.
 */
public class CustomEvent extends AnswersEvent<CustomEvent> {

    public CustomEvent(String eventName) {
        put("eventName", eventName);
    }
}
