/*
 * Serializable migration notice made of primary and secondary message maps and a list of
 * per-country MigrationCountry windows. Getters replace a null field with a new empty collection,
 * whereas equals and hashCode compare the raw fields.
 */
package com.dranelix.api.client.login.pojo.configuration;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Migration implements Serializable {

    /**
     * Stream version id; changing it breaks reading instances that were serialized before.
     */
    private static final long serialVersionUID = -6913389772638033420L;

    private Map<String, String> messagePrimary;

    private Map<String, String> messageSecondary;

    private List<MigrationCountry> countries;

    public Map<String, String> getMessagePrimary() {
        // Returns a new empty map on each call when the field is unset; entries added to that map
        // are lost, so messages must be stored through the setter.
        return messagePrimary != null ? messagePrimary : new HashMap<>();
    }

    public void setMessagePrimary(Map<String, String> messagePrimary) {
        this.messagePrimary = messagePrimary;
    }

    public Map<String, String> getMessageSecondary() {
        return messageSecondary != null ? messageSecondary : new HashMap<>();
    }

    public void setMessageSecondary(Map<String, String> messageSecondary) {
        this.messageSecondary = messageSecondary;
    }

    public List<MigrationCountry> getCountries() {
        // Uses the same fallback, so callers can iterate without a null check: an unset list
        // yields zero countries.
        return countries != null ? countries : new ArrayList<>();
    }

    public void setCountries(List<MigrationCountry> countries) {
        this.countries = countries;
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder("Migration{");
        sb.append("messagePrimary=").append(messagePrimary);
        sb.append(", messageSecondary=").append(messageSecondary);
        sb.append(", countries=").append(countries);
        sb.append('}');
        return sb.toString();
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        Migration migration = (Migration) o;

        // Null-safe per field: null matches only null, so an unset map and an empty map are
        // unequal.
        if (messagePrimary != null ? !messagePrimary.equals(migration.messagePrimary) : migration.messagePrimary != null)
            return false;
        if (messageSecondary != null ? !messageSecondary.equals(migration.messageSecondary) : migration.messageSecondary != null)
            return false;
        return !(countries != null ? !countries.equals(migration.countries) : migration.countries != null);

    }

    @Override
    public int hashCode() {
        // Hashes the same three fields with the 31 multiplier, counting null as 0, so equal
        // migrations hash alike.
        int result = messagePrimary != null ? messagePrimary.hashCode() : 0;
        result = 31 * result + (messageSecondary != null ? messageSecondary.hashCode() : 0);
        result = 31 * result + (countries != null ? countries.hashCode() : 0);
        return result;
    }
}
