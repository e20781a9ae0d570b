/*
 * Holds the title, campaign id and target URL of an in-app message, all fixed at construction, and
 * turns them into an Android Bundle for analytics through toBundle.
 */
package com.dranelix.analytics.models.messaging;

import kotlin.TuplesKt;

import android.os.Bundle;

import androidx.core.os.BundleKt;

import com.dranelix.analytics.extensions.StringExtensionsKt;
import com.dranelix.analytics.models.AnalyticsParams;

public final class OpenInAppMessageParams implements AnalyticsParams {
    private final String messageTitle;
    private final String campaignId;
    private final String targetUrl;

    public OpenInAppMessageParams(String messageTitle, String campaignId, String targetUrl) {
        this.messageTitle = messageTitle;
        this.campaignId = campaignId;
        this.targetUrl = targetUrl;
    }

    public final String getMessageTitle() {
        return messageTitle;
    }

    public final String getCampaignId() {
        return campaignId;
    }

    public final String getTargetUrl() {
        return targetUrl;
    }

    @Override
    public Bundle toBundle() {
        // Each field is passed through notAvailableIfEmptyOrNull before it is stored under its
        // snake_case key, so the Bundle built here always holds exactly the three keys
        // message_title, campaign_id and target_url.
        return BundleKt.bundleOf(
                TuplesKt.to("message_title", StringExtensionsKt.notAvailableIfEmptyOrNull(messageTitle)),
                TuplesKt.to("campaign_id", StringExtensionsKt.notAvailableIfEmptyOrNull(campaignId)),
                TuplesKt.to("target_url", StringExtensionsKt.notAvailableIfEmptyOrNull(targetUrl))
        );
    }
}
