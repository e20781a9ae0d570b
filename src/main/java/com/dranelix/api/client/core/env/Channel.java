package com.dranelix.api.client.core.env;

/**
 * The sales channels the shop's countries belong to.
 */
public enum Channel {
    INTL,
    AM,
    APAC;

    /** The channel's name as the APIs take it. */
    public final String name;

    Channel() {
        this.name = name();
    }
}
