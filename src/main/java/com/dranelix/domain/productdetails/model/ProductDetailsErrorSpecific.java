package com.dranelix.domain.productdetails.model;

import com.dranelix.common.models.errors.ApiErrorSpecificType;

import zh.a_2;
import zh.b_2;

public enum ProductDetailsErrorSpecific implements ApiErrorSpecificType {
    UNKNOWN_ERROR;
    public static a_2 getEntries() {
        return ENTRIES;
    }
    /**
     * Built from values() when the class loads, so it holds the single constant.
     */
    private static final a_2 ENTRIES = b_2.a(values());
}
