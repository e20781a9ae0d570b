package com.dranelix.api.client.journal.pojo;

/** An article's search-engine data: the key of its address. */
public class InternalArticleDataSubcategory {
    private String urlKey;

    public String getUrlKey() {
        return urlKey;
    }
}
