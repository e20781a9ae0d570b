/*
 * Keeps the remembered cookie under COOKIE_REMEMBERED; SessionManager drops it on logout but keeps
 * it across a channel change.
 */
package com.dranelix.api.client.core.http.session.cookie.var;

import com.dranelix.api.client.core.http.session.cookie.CookieVar;
import com.dranelix.api.client.core.persistence.KeyValueStore;

/** The remembered cookie of the legacy session. */
public class Remembered extends CookieVar {
    public Remembered(KeyValueStore store, String domain) {
        super(store, Key.COOKIE_REMEMBERED, "remembered", domain);
    }
}
