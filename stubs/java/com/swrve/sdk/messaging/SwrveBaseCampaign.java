package com.swrve.sdk.messaging;

/** Stand-in for a Swrve message centre campaign: its id, subject, orientation and seen state. */
public class SwrveBaseCampaign {
    private final int id;
    private final String subject;
    private final SwrveOrientation orientation;
    private boolean seen;

    public SwrveBaseCampaign(int id, String subject, SwrveOrientation orientation) {
        this.id = id;
        this.subject = subject;
        this.orientation = orientation;
    }

    public int getId() {
        return id;
    }

    public String getSubject() {
        return subject;
    }

    public boolean supportsOrientation(SwrveOrientation requested) {
        return orientation == SwrveOrientation.Both || orientation == requested;
    }

    public boolean isSeen() {
        return seen;
    }

    public void setSeen(boolean seen) {
        this.seen = seen;
    }
}
