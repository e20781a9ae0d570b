/*
 * Keeps the cookie named region under COOKIE_COUNTRY_REGION; until the shop sets it, get() returns
 * null and requests leave it out.
 */
package com.dranelix.api.client.core.http.session.cookie.var;

import com.dranelix.api.client.core.http.session.cookie.CookieVar;
import com.dranelix.api.client.core.persistence.KeyValueStore;

/** The region cookie of the legacy session. */
public class CountryRegion extends CookieVar {
    public CountryRegion(KeyValueStore store, String domain) {
        super(store, Key.COOKIE_COUNTRY_REGION, "region", domain);
    }
}
