/*
 * Serializable downtime notice made of primary and secondary message maps, the affected country
 * codes and a global flag. Collection getters never return null and hand back a new empty
 * collection instead, while equals and hashCode work on the raw fields.
 */
package com.dranelix.api.client.login.pojo.configuration;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Downtime implements Serializable {

    private static final long serialVersionUID = -6913389772638033420L;

    private Map<String, String> messagePrimary;

    private Map<String, String> messageSecondary;

    private List<String> countryCodes;

    /**
     * Primitive, so it is false when never set.
     */
    private boolean global;

    public Map<String, String> getMessagePrimary() {
        // A new empty map is returned when the field is null; entries put into that map are not
        // stored in this object.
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

    public List<String> getCountryCodes() {
        // Uses the same empty fallback as the message getters.
        return countryCodes != null ? countryCodes : new ArrayList<>();
    }

    /**
     * Stores the list that getCountryCodes reads back.
     */
    public void setCountries(List<String> countryCodes) {
        this.countryCodes = countryCodes;
    }

    public boolean isGlobal() {
        return global;
    }

    public void setGlobal(boolean global) {
        this.global = global;
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder("Migration{");
        sb.append("messagePrimary=").append(messagePrimary);
        sb.append(", messageSecondary=").append(messageSecondary);
        sb.append(", countryCodes=").append(countryCodes);
        sb.append(", global=").append(global);
        sb.append('}');
        return sb.toString();
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        Downtime downtime = (Downtime) o;

        // The cheap primitive comparison runs before the collection comparisons.
        if (global != downtime.global) return false;
        if (messagePrimary != null ? !messagePrimary.equals(downtime.messagePrimary) : downtime.messagePrimary != null)
            return false;
        if (messageSecondary != null ? !messageSecondary.equals(downtime.messageSecondary) : downtime.messageSecondary != null)
            return false;
        // Compares raw fields, so a null list and an empty list are unequal even though
        // getCountryCodes returns an empty list for both.
        return !(countryCodes != null ? !countryCodes.equals(downtime.countryCodes) : downtime.countryCodes != null);

    }

    @Override
    public int hashCode() {
        // Uses the same fields as equals, with null counted as 0 and global as 1 or 0, so equal
        // objects get equal hashes.
        int result = messagePrimary != null ? messagePrimary.hashCode() : 0;
        result = 31 * result + (messageSecondary != null ? messageSecondary.hashCode() : 0);
        result = 31 * result + (countryCodes != null ? countryCodes.hashCode() : 0);
        result = 31 * result + (global ? 1 : 0);
        return result;
    }
}
