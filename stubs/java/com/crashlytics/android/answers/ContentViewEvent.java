package com.crashlytics.android.answers;

/**
 * Stand-in for Fabric Answers' content view event: the content's id, name and type.
 */
public class ContentViewEvent {

    private String contentId;
    private String contentName;
    private String contentType;

    public ContentViewEvent putContentId(String contentId) {
        this.contentId = contentId;
        return this;
    }

    public ContentViewEvent putContentName(String contentName) {
        this.contentName = contentName;
        return this;
    }

    public ContentViewEvent putContentType(String contentType) {
        this.contentType = contentType;
        return this;
    }

    public String getContentId() {
        return contentId;
    }

    public String getContentName() {
        return contentName;
    }

    public String getContentType() {
        return contentType;
    }
}
