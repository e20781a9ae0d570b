package com.dranelix.api.client.search.pojo;

/** What a suggestion leads to. */
public enum AutoSuggestType {
    AUTO_SUGGEST_DEFAULT,
    AUTO_SUGGEST_DESIGNER,
    AUTO_SUGGEST_CATEGORY,
    AUTO_SUGGEST_PRODUCT,
    AUTO_SUGGEST_CORRECTION
}
