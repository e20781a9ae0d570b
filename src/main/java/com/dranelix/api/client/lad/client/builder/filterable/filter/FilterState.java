package com.dranelix.api.client.lad.client.builder.filterable.filter;

/** The paging a filterable list starts with. */
public final class FilterState {
    public static final Integer defaultLimit = 60;
    public static final Integer defaultOffset = 0;

    private FilterState() {
    }
}
