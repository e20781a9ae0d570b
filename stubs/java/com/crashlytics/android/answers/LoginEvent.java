package com.crashlytics.android.answers;

/** Stand-in for the Answers SDK's LoginEvent (see AnswersEvent). */
public class LoginEvent extends AnswersEvent<LoginEvent> {

    public LoginEvent putSuccess(boolean success) { return put("success", success); }
}
