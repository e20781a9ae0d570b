/*
 * Keeps the country_code cookie under COOKIE_COUNTRY_CODE; the jar matches by exact name, so only
 * a cookie named country_code lands here.
 */
package com.dranelix.api.client.core.http.session.cookie.var;

import com.dranelix.api.client.core.http.session.cookie.CookieVar;
import com.dranelix.api.client.core.persistence.KeyValueStore;

/** The country_code cookie of the legacy session. */
public class CountryCode extends CookieVar {
    public CountryCode(KeyValueStore store, String domain) {
        super(store, Key.COOKIE_COUNTRY_CODE, "country_code", domain);
    }
}
