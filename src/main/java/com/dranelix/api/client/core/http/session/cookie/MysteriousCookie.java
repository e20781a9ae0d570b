package com.dranelix.api.client.core.http.session.cookie;

import com.dranelix.api.client.core.persistence.KeyValueStore;

/** The shop's load-balancer cookie, which it sets for any domain and the app sends back as is. */
public class MysteriousCookie extends CookieVar {
    public MysteriousCookie(KeyValueStore store) {
        super(store, Key.COOKIE_MYSTERIOUS, "AWSELB", null);
    }
}
