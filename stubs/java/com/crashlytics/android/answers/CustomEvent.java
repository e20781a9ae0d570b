package com.crashlytics.android.answers;

/** Stand-in for the Answers SDK's CustomEvent (see AnswersEvent). */
public class CustomEvent extends AnswersEvent<CustomEvent> {

    private final String eventName;

    public CustomEvent(String eventName) { this.eventName = eventName; }

    public String getEventName() { return eventName; }
}
