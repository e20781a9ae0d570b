package com.dranelix.api.client.country.pojo;

/** The locality API's whole state: channel, current country and its currency. */
public class InternalAll {
    private String channel;
    private InternalCountry country;
    private Currency currency;

    public String getChannel() {
        return channel;
    }

    public InternalCountry getCountry() {
        return country;
    }

    public Currency getCurrency() {
        return currency;
    }
}
