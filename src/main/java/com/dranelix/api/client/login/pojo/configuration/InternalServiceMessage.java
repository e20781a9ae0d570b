package com.dranelix.api.client.login.pojo.configuration;

import com.google.gson.annotations.SerializedName;

import java.util.List;
import java.util.Map;

/**
 * A service message of the remote configuration: its Android texts by language, the countries it
 * is for (or all, when global) and its version.
 */
public class InternalServiceMessage {

    @SerializedName("android")
    private Map<String, String> androidMessages;

    private List<String> countryCodes;

    private int version;

    private boolean global;

    public Map<String, String> getAndroidMessages() {
        return androidMessages;
    }

    public List<String> getCountryCodes() {
        return countryCodes;
    }

    public int getVersion() {
        return version;
    }

    public boolean isGlobal() {
        return global;
    }
}
