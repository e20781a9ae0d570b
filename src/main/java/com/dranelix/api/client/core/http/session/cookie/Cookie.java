package com.dranelix.api.client.core.http.session.cookie;

import java.io.Serializable;

/** A cookie of the shop's legacy session: its name, value and the domain it belongs to. */
public class Cookie implements Serializable {
    private static final long serialVersionUID = 1L;

    private final String name;
    private String value;
    private final String domain;

    public Cookie(String name, String value, String domain) {
        this.name = name;
        this.value = value;
        this.domain = domain;
    }

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }

    public void setCookieValue(String value) {
        this.value = value;
    }

    public String getDomain() {
        return domain;
    }
}
