/*
 * Keeps id, subject, orientation and seen flag; download date is creation time; status is only
 * Seen or Unseen.
 */
package com.swrve.sdk.messaging;

/**
 * Stand-in for a Swrve message centre campaign: its id, subject, orientation, seen state and when
 * it was downloaded.
 */
public class SwrveBaseCampaign {
    private final int id;
    private final String subject;
    private final SwrveOrientation orientation;
    private boolean seen;
    private final java.util.Date downloadDate = new java.util.Date();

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

    public java.util.Date getDownloadDate() {
        return downloadDate;
    }

    public SwrveCampaignState.Status getStatus() {
        return seen ? SwrveCampaignState.Status.Seen : SwrveCampaignState.Status.Unseen;
    }
}
