package com.crashlytics.android.answers;

/** Stand-in for the Answers SDK's ContentViewEvent (see AnswersEvent). */
public class ContentViewEvent extends AnswersEvent<ContentViewEvent> {

    public ContentViewEvent putContentId(String contentId) { return put("contentId", contentId); }

    public ContentViewEvent putContentName(String contentName) { return put("contentName", contentName); }

    public ContentViewEvent putContentType(String contentType) { return put("contentType", contentType); }
}
