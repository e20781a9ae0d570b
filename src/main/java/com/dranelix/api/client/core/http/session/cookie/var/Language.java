/*
 * Keeps the lang_iso cookie under COOKIE_LANGUAGE; this is a store entry, not the Language enum of
 * core.env.
 */
package com.dranelix.api.client.core.http.session.cookie.var;

import com.dranelix.api.client.core.http.session.cookie.CookieVar;
import com.dranelix.api.client.core.persistence.KeyValueStore;

/** The lang_iso cookie of the legacy session. */
public class Language extends CookieVar {
    public Language(KeyValueStore store, String domain) {
        super(store, Key.COOKIE_LANGUAGE, "lang_iso", domain);
    }
}
