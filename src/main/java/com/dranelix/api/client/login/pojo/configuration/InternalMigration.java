/*
 * Migration block as read from the remote configuration: primary and secondary message maps and
 * per-country windows. It has no setters, and its getters return null for absent values.
 */
package com.dranelix.api.client.login.pojo.configuration;

import java.util.List;
import java.util.Map;

public class InternalMigration {

    private Map<String, String> messagePrimary;

    private Map<String, String> messageSecondary;

    private List<InternalMigrationCountry> countries;

    public Map<String, String> getMessagePrimary() {
        return messagePrimary;
    }

    public Map<String, String> getMessageSecondary() {
        return messageSecondary;
    }

    public List<InternalMigrationCountry> getCountries() {
        return countries;
    }
}
