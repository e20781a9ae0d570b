/*
 * Keeps the shop's channel cookie under COOKIE_CHANNEL; a channel change in SessionManager leaves
 * it in place and drops only the session and basket.
 */
package com.dranelix.api.client.core.http.session.cookie.var;

import com.dranelix.api.client.core.http.session.cookie.CookieVar;
import com.dranelix.api.client.core.persistence.KeyValueStore;

/** The channel cookie of the legacy session. */
public class Channel extends CookieVar {
    public Channel(KeyValueStore store, String domain) {
        super(store, Key.COOKIE_CHANNEL, "channel", domain);
    }
}
