package com.dranelix.api.client.journal.pojo;

/** A whole article: its summary fields, its text and the articles around it. */
public class InternalArticleDetailsData extends InternalArticleData {
    private String text;
    private InternalArticleDetailsNavigation navigation;

    public String getText() {
        return text;
    }

    public InternalArticleDetailsNavigation getNavigation() {
        return navigation;
    }
}
