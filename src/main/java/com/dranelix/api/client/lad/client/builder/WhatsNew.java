package com.dranelix.api.client.lad.client.builder;

/** The period of a what's-new list; the app lists the products that are new now. */
public enum WhatsNew {
    NOW
}
