/*
 * Carries the title and campaign id of an in-app message as final fields and exposes them to
 * analytics as a Bundle through toBundle.
 */
package com.dranelix.analytics.models.messaging;

import kotlin.TuplesKt;

import android.os.Bundle;

import androidx.core.os.BundleKt;

import com.dranelix.analytics.extensions.StringExtensionsKt;
import com.dranelix.analytics.models.AnalyticsParams;

public final class RejectInAppMessageParams implements AnalyticsParams {
    private final String messageTitle;
    private final String campaignId;

    public RejectInAppMessageParams(String messageTitle, String campaignId) {
        this.messageTitle = messageTitle;
        this.campaignId = campaignId;
    }

    public final String getMessageTitle() {
        return messageTitle;
    }

    public final String getCampaignId() {
        return campaignId;
    }

    @Override
    public Bundle toBundle() {
        // Builds a two-key Bundle of message_title and campaign_id, each value passed through
        // notAvailableIfEmptyOrNull first; unlike the open-message params there is no target_url
        // key.
        return BundleKt.bundleOf(
                TuplesKt.to("message_title", StringExtensionsKt.notAvailableIfEmptyOrNull(messageTitle)),
                TuplesKt.to("campaign_id", StringExtensionsKt.notAvailableIfEmptyOrNull(campaignId))
        );
    }
}
