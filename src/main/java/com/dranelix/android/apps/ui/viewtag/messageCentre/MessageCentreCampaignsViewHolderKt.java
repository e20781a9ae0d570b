package com.dranelix.android.apps.ui.viewtag.messageCentre;

/**
 * Holds constants only and has no instances or methods.
 */
public final class MessageCentreCampaignsViewHolderKt {
    private static final String CAMPAIGN_SUBJECT_SEPARATOR = "@@@";
    private static final String DEFAULT_IMAGE_TAG = "default-tag.jpg";
}
