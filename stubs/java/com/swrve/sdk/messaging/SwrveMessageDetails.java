package com.swrve.sdk.messaging;

/** Stand-in for what the Swrve SDK tells about an in-app message: its campaign and name. */
public class SwrveMessageDetails {
    private final String campaignSubject;
    private final String messageName;

    public SwrveMessageDetails(String campaignSubject, String messageName) {
        this.campaignSubject = campaignSubject;
        this.messageName = messageName;
    }

    public String getCampaignSubject() {
        return campaignSubject;
    }

    public String getMessageName() {
        return messageName;
    }
}
