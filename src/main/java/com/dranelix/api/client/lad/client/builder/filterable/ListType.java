package com.dranelix.api.client.lad.client.builder.filterable;

/** What a filterable product list is built from. */
public enum ListType {
    CATEGORY,
    DESIGNER,
    CUSTOM_LIST,
    PID_LIST,
    WHATS_NEW,
    EIP_PREVIEW
}
