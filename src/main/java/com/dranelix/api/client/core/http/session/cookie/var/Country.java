/*
 * Keeps the cookie the shop sets as country_iso under COOKIE_COUNTRY, together with the brand
 * cookie domain that CoreModule injects.
 */
package com.dranelix.api.client.core.http.session.cookie.var;

import com.dranelix.api.client.core.http.session.cookie.CookieVar;
import com.dranelix.api.client.core.persistence.KeyValueStore;

/** The country_iso cookie of the legacy session. */
public class Country extends CookieVar {
    public Country(KeyValueStore store, String domain) {
        super(store, Key.COOKIE_COUNTRY, "country_iso", domain);
    }
}
