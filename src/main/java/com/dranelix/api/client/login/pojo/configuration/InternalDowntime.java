/*
 * Downtime block as read from the remote configuration: message maps, country codes and a global
 * flag. It has no setters, and its getters return nulls as stored, unlike Downtime, which falls
 * back to empty collections.
 */
package com.dranelix.api.client.login.pojo.configuration;

import java.util.List;
import java.util.Map;

public class InternalDowntime {

    private Map<String, String> messagePrimary;

    private Map<String, String> messageSecondary;

    private List<String> countryCodes;

    private boolean global;

    public Map<String, String> getMessagePrimary() {
        return messagePrimary;
    }

    public Map<String, String> getMessageSecondary() {
        return messageSecondary;
    }

    public List<String> getCountryCodes() {
        return countryCodes;
    }

    public boolean isGlobal() {
        return global;
    }
}
