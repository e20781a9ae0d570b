package com.swrve.sdk.messaging;

/** Stand-in for a Swrve in-app campaign: a message centre campaign that shows one message. */
public class SwrveInAppCampaign extends SwrveBaseCampaign {
    private final SwrveMessage message;

    public SwrveInAppCampaign(int id, String subject, SwrveOrientation orientation, SwrveMessage message) {
        super(id, subject, orientation);
        this.message = message;
    }

    public SwrveMessage getMessage() {
        return message;
    }
}
