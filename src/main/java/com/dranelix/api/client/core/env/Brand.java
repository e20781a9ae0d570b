package com.dranelix.api.client.core.env;

/**
 * The shop brands the app serves.
 */
public enum Brand {
    NAP,
    MRP,
    TON;

    /** The brand's name as the APIs take it. */
    public final String name;

    Brand() {
        this.name = name();
    }

    public final boolean isNap() {
        return this == NAP;
    }

    public final boolean isMrp() {
        return this == MRP;
    }

    public final boolean isTon() {
        return this == TON;
    }
}
