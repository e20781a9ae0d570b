package com.crashlytics.android.answers;

/** Stand-in for Fabric Answers: a content view, with the content's id, name and type. */
public class ContentViewEvent extends AnswersEvent<ContentViewEvent> {

    public ContentViewEvent putContentId(String contentId) {
        attributes.put("contentId", contentId);
        return this;
    }

    public ContentViewEvent putContentName(String contentName) {
        attributes.put("contentName", contentName);
        return this;
    }

    public ContentViewEvent putContentType(String contentType) {
        attributes.put("contentType", contentType);
        return this;
    }
}
