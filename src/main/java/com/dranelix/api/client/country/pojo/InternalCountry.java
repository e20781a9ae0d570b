/*
 * Holds one country as the locality API sends it, with every field as plain text behind a getter
 * and no setters; PojoConverter.fromInternalCountry copies it into the app's Country.
 */
package com.dranelix.api.client.country.pojo;

/** A country as the locality API sends it. */
public class InternalCountry {
    private String countryIso;
    /**
     * Stays text here; PojoConverter.toChannel turns it into a Channel, and null or empty text
     * gives a null channel.
     */
    private String channel;
    private String currencyIso;
    private String name;
    private String preferredLanguage;
    private String customerCarePhone;
    private String customerCareEmail;

    public String getCountryIso() {
        return countryIso;
    }

    public String getChannel() {
        return channel;
    }

    public String getCurrencyIso() {
        return currencyIso;
    }

    public String getName() {
        return name;
    }

    public String getPreferredLanguage() {
        return preferredLanguage;
    }

    public String getCustomerCarePhone() {
        return customerCarePhone;
    }

    public String getCustomerCareEmail() {
        return customerCareEmail;
    }
}
