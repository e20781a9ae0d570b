package com.dranelix.api.client.core.http.session.cookie;

import com.dranelix.api.client.core.persistence.KeyValueEntry;
import com.dranelix.api.client.core.persistence.KeyValueStore;

/**
 * One cookie of the legacy session kept in the store, for the brand's domain; null until the
 * shop has set it.
 */
public abstract class CookieVar extends KeyValueEntry<CookieVar.Key, Cookie> {

    public enum Key {
        COOKIE_SESSION,
        COOKIE_BASKET,
        COOKIE_COUNTRY,
        COOKIE_COUNTRY_CODE,
        COOKIE_COUNTRY_REGION,
        COOKIE_CHANNEL,
        COOKIE_LANGUAGE,
        COOKIE_REMEMBERED,
        COOKIE_TIME,
        COOKIE_DEVICE,
        COOKIE_MYSTERIOUS
    }

    private final String name;
    private final String domain;

    protected CookieVar(KeyValueStore store, Key key, String name, String domain) {
        super(store, key, Cookie.class, null);
        this.name = name;
        this.domain = domain;
    }

    public String getName() {
        return name;
    }

    public String getDomain() {
        return domain;
    }
}
