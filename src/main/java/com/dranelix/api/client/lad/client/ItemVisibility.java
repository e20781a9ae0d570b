package com.dranelix.api.client.lad.client;

/**
 * Which products a listing may hold: those visible to EIP customers too (the private previews),
 * or every visible one.
 */
public enum ItemVisibility {
    EIP_VISIBLE("eip"),
    ANY_VISIBLE("any");

    public final String value;

    ItemVisibility(String value) {
        this.value = value;
    }
}
