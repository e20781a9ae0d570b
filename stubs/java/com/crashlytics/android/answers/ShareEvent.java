package com.crashlytics.android.answers;

/** Stand-in for the Answers SDK's ShareEvent (see AnswersEvent). */
public class ShareEvent extends AnswersEvent<ShareEvent> {
}
