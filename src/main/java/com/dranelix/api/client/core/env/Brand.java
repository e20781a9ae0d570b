package com.dranelix.api.client.core.env;

/**
 * The shop brands the app serves.
 */
public enum Brand {
    NAP,
    MRP,
    TON;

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
