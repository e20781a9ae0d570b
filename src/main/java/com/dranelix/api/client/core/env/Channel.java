package com.dranelix.api.client.core.env;

/**
 * The sales channels the shop's countries belong to.
 */
public enum Channel {
    INTL,
    AM,
    APAC
}
