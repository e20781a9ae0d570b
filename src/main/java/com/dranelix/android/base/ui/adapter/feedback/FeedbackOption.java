package com.dranelix.android.base.ui.adapter.feedback;

/**
 * One choice of the feedback list: its display name, and whether it is the rate-the-app choice
 * (which opens the store instead of starting an email).
 */
public class FeedbackOption {

    private final String displayName;
    private final boolean rateApp;

    public FeedbackOption(String displayName) {
        this(displayName, false);
    }

    public FeedbackOption(String displayName, boolean rateApp) {
        this.displayName = displayName;
        this.rateApp = rateApp;
    }

    public String getDisplayName() {
        return displayName;
    }

    public boolean isRateApp() {
        return rateApp;
    }
}
