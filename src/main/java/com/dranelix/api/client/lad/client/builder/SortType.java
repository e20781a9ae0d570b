package com.dranelix.api.client.lad.client.builder;

/** The orders a product list can be sorted in, each with the value links and the API use. */
public enum SortType {
    PRICE_ASCENDING("price-asc"),
    PRICE_DESCENDING("price-desc"),
    NEW_IN("new-in"),
    DISCOUNT("discount"),
    DISCOUNT_DESCENDING("discount-desc"),
    BRAND_DEFAULT("brand-default"),
    CATEGORY_DEFAULT("category-default"),
    CUSTOM_LIST_DEFAULT("custom-list-default");

    private final String value;

    SortType(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }

    /** The sort type of a link or API value (case ignored), or null when none matches. */
    public static SortType getTypeFromValue(String value) {
        if (value == null) return null;
        for (SortType type : values()) {
            if (type.value.equalsIgnoreCase(value) || type.name().equalsIgnoreCase(value)) return type;
        }
        return null;
    }
}
