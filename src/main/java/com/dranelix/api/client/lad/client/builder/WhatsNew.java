package com.dranelix.api.client.lad.client.builder;

/** The period of a what's-new list; the app lists the products that are new now. */
public enum WhatsNew {
    NOW("now");

    private final String value;

    WhatsNew(String value) {
        this.value = value;
    }

    /** The period as the list API and the screens' tags word it. */
    public String getValue() {
        return value;
    }
}
