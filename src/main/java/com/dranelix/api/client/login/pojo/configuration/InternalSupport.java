/*
 * Wraps the Android support block. @SerializedName maps the JSON key android onto androidSupport,
 * so the field can be renamed without changing the key, and toString nests the
 * InternalAndroidSupport output.
 */
package com.dranelix.api.client.login.pojo.configuration;

import com.google.gson.annotations.SerializedName;

public class InternalSupport {

    @SerializedName("android")
    private InternalAndroidSupport androidSupport;

    public InternalAndroidSupport getAndroidSupport() {
        return androidSupport;
    }

    public void setAndroidSupport(InternalAndroidSupport androidSupport) {
        this.androidSupport = androidSupport;
    }

    @Override
    public String toString() {
        return "InternalSupport{" +
                "androidSupport=" + androidSupport +
                '}';
    }
}
