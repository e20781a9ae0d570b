/*
 * Keeps the shop's basket cookie in the store under COOKIE_BASKET; SessionManager drops it on
 * logout and on a channel change.
 */
package com.dranelix.api.client.core.http.session.cookie.var;

import com.dranelix.api.client.core.http.session.cookie.CookieVar;
import com.dranelix.api.client.core.persistence.KeyValueStore;

/** The basket cookie of the legacy session. */
public class Basket extends CookieVar {
    public Basket(KeyValueStore store, String domain) {
        super(store, Key.COOKIE_BASKET, "basket", domain);
    }
}
