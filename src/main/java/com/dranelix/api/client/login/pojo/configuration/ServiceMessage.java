/*
 * Serializable record of country codes, a map of messages, a version number and a global flag,
 * compared by value over all four fields. Getters return fields as stored, null included.
 */
package com.dranelix.api.client.login.pojo.configuration;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;

public class ServiceMessage implements Serializable {

    private static final long serialVersionUID = -8813389774635033620L;

    private List<String> countryCodes;

    /**
     * Exposed through getMessages and setMessages rather than through accessors named after the
     * field.
     */
    private HashMap<String, String> serviceMessages;

    /**
     * Primitive, so it is 0 when never set.
     */
    private int version;

    /**
     * Primitive, so it is false when never set.
     */
    private boolean global;

    public List<String> getCountryCodes() {
        return countryCodes;
    }

    public void setCountryCodes(List<String> countryCodes) {
        this.countryCodes = countryCodes;
    }

    /**
     * Returns the stored map itself, which is null when unset.
     */
    public HashMap<String, String> getMessages() {
        return serviceMessages;
    }

    public void setMessages(HashMap<String, String> serviceMessages) {
        this.serviceMessages = serviceMessages;
    }

    public int getVersion() {
        return version;
    }

    public void setVersion(int version) {
        this.version = version;
    }

    public boolean isGlobal() {
        return global;
    }

    public void setGlobal(boolean global) {
        this.global = global;
    }

    @Override
    public String toString() {
        return "ServiceMessage{" +
                "countryCodes=" + countryCodes +
                ", serviceMessages=" + serviceMessages +
                ", version=" + version +
                ", global=" + global +
                '}';
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        ServiceMessage that = (ServiceMessage) o;

        // The primitive fields are compared first, before the null-safe collection checks.
        if (version != that.version) return false;
        if (global != that.global) return false;
        if (countryCodes != null ? !countryCodes.equals(that.countryCodes) : that.countryCodes != null)
            return false;
        // Null matches only null, so an unset map and an empty map differ.
        return !(serviceMessages != null ? !serviceMessages.equals(that.serviceMessages) : that.serviceMessages != null);

    }

    @Override
    public int hashCode() {
        int result = countryCodes != null ? countryCodes.hashCode() : 0;
        result = 31 * result + (serviceMessages != null ? serviceMessages.hashCode() : 0);
        // Version enters the hash directly and global enters as 1 or 0, each after the running
        // result is multiplied by 31.
        result = 31 * result + version;
        result = 31 * result + (global ? 1 : 0);
        return result;
    }
}
