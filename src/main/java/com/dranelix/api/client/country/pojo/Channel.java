package com.dranelix.api.client.country.pojo;

/** The sales channel the locality API reports for the current country, e.g. "INTL". */
public class Channel {
    private String channel;

    public String getChannel() {
        return channel;
    }
}
