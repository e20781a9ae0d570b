package com.swrve.sdk.messaging;

/** Stand-in for Swrve's campaign state: only the status a message centre campaign can have. */
public class SwrveCampaignState {

    public enum Status {
        Unseen, Seen, Deleted
    }
}
