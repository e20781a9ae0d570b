package com.dranelix.api.client.journal.pojo;

/** The series an article belongs to. */
public class InternalArticleDataCategory {
    private InternalArticleDataCategoryData data;

    public InternalArticleDataCategoryData getData() {
        return data;
    }
}
