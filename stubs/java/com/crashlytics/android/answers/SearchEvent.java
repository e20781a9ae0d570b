package com.crashlytics.android.answers;

/** Stand-in for the Answers SDK's SearchEvent (see AnswersEvent). */
public class SearchEvent extends AnswersEvent<SearchEvent> {
}
