/*
 * Android version support block holding minimum and recommended version numbers plus a map of
 * recommended messages. @SerializedName supplies the JSON keys wherever they differ from the field
 * names.
 */
package com.dranelix.api.client.login.pojo.configuration;

import com.google.gson.annotations.SerializedName;

import java.util.HashMap;

public class InternalAndroidSupport {

    /**
     * The JSON key stays minimum even if this field is renamed, and an absent key leaves the int
     * at 0.
     */
    @SerializedName("minimum")
    private int minimumVersion;

    @SerializedName("recommended")
    private int recommendedVersion;

    private HashMap<String, String> recommendedMessage;

    public int getMinimumVersion() {
        return minimumVersion;
    }

    public void setMinimumVersion(int minimumVersion) {
        this.minimumVersion = minimumVersion;
    }

    public int getRecommendedVersion() {
        return recommendedVersion;
    }

    public void setRecommendedVersion(int recommendedVersion) {
        this.recommendedVersion = recommendedVersion;
    }

    public HashMap<String, String> getRecommendedMessage() {
        return recommendedMessage;
    }

    public void setRecommendedMessage(HashMap<String, String> recommendedMessage) {
        this.recommendedMessage = recommendedMessage;
    }

    @Override
    public String toString() {
        return "InternalAndroidSupport{" +
                "minimumVersion=" + minimumVersion +
                ", recommendedVersion=" + recommendedVersion +
                ", recommendedMessage=" + recommendedMessage +
                '}';
    }
}
