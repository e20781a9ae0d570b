/*
 * Keeps the JSESSIONID cookie under COOKIE_SESSION; SessionManager drops it on both logout and a
 * channel change, which ends the session.
 */
package com.dranelix.api.client.core.http.session.cookie.var;

import com.dranelix.api.client.core.http.session.cookie.CookieVar;
import com.dranelix.api.client.core.persistence.KeyValueStore;

/** The JSESSIONID cookie of the legacy session. */
public class Session extends CookieVar {
    public Session(KeyValueStore store, String domain) {
        super(store, Key.COOKIE_SESSION, "JSESSIONID", domain);
    }
}
