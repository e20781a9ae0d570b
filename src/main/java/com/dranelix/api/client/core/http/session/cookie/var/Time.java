/*
 * Keeps the time cookie under COOKIE_TIME; the jar overwrites the stored value whenever an answer
 * sets the cookie again.
 */
package com.dranelix.api.client.core.http.session.cookie.var;

import com.dranelix.api.client.core.http.session.cookie.CookieVar;
import com.dranelix.api.client.core.persistence.KeyValueStore;

/** The time cookie of the legacy session. */
public class Time extends CookieVar {
    public Time(KeyValueStore store, String domain) {
        super(store, Key.COOKIE_TIME, "time", domain);
    }
}
