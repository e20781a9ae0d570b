/*
 * Keeps the device cookie under COOKIE_DEVICE; neither logout nor a channel change drops it, so it
 * outlives sessions.
 */
package com.dranelix.api.client.core.http.session.cookie.var;

import com.dranelix.api.client.core.http.session.cookie.CookieVar;
import com.dranelix.api.client.core.persistence.KeyValueStore;

/** The device cookie of the legacy session. */
public class Device extends CookieVar {
    public Device(KeyValueStore store, String domain) {
        super(store, Key.COOKIE_DEVICE, "device", domain);
    }
}
