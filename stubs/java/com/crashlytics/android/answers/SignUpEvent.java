package com.crashlytics.android.answers;

/** Stand-in for the Answers SDK's SignUpEvent (see AnswersEvent). */
public class SignUpEvent extends AnswersEvent<SignUpEvent> {

    public SignUpEvent putSuccess(boolean success) { return put("success", success); }
}
