package com.swrve.sdk;

import android.app.Application;

import com.swrve.sdk.config.SwrveConfig;
import com.swrve.sdk.messaging.SwrveBaseCampaign;
import com.swrve.sdk.messaging.SwrveOrientation;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the Swrve SDK (in-app messaging and engagement events), which no package registry
 * serves. It keeps what the app sends (events, user attributes, identities, campaigns seen or
 * removed) so that tests can read it; the message centre holds the campaigns a test puts there.
 */
public final class SwrveSDK {
    /** One event as the app sent it. */
    public static final class SentEvent {
        public final String name;
        public final Map<String, String> payload;

        SentEvent(String name, Map<String, String> payload) {
            this.name = name;
            this.payload = payload;
        }
    }

    public static final List<SentEvent> events = new ArrayList<>();
    public static final Map<String, String> userAttributes = new LinkedHashMap<>();
    public static final List<String> identifiedUsers = new ArrayList<>();
    public static final List<SwrveBaseCampaign> messageCenterCampaigns = new ArrayList<>();
    public static int queuedEventFlushes;
    public static int campaignRefreshes;

    public static SwrveConfig config;
    public static int appId;

    private SwrveSDK() {
    }

    /** Starts the SDK; like the real one, refuses an app id below 1 or an empty API key. */
    public static synchronized void createInstance(Application application, int appId, String apiKey, SwrveConfig config) {
        if (appId <= 0 || apiKey == null || apiKey.isEmpty()) {
            throw new IllegalArgumentException("Swrve app id and API key are required");
        }
        SwrveSDK.appId = appId;
        SwrveSDK.config = config;
    }

    public static synchronized void event(String name, Map<String, String> payload) {
        events.add(new SentEvent(name, payload == null ? null : new HashMap<>(payload)));
    }

    public static synchronized void userUpdate(Map<String, String> attributes) {
        if (attributes != null) {
            userAttributes.putAll(attributes);
        }
    }

    /** Identifies the user; the answer comes at once, with the user id as the Swrve id. */
    public static synchronized void identify(String userId, SwrveIdentityResponse listener) {
        identifiedUsers.add(userId);
        if (listener != null) {
            listener.onSuccess("identified", userId);
        }
    }

    public static synchronized List<SwrveBaseCampaign> getMessageCenterCampaigns(SwrveOrientation orientation) {
        List<SwrveBaseCampaign> campaigns = new ArrayList<>();
        for (SwrveBaseCampaign campaign : messageCenterCampaigns) {
            if (campaign.supportsOrientation(orientation)) {
                campaigns.add(campaign);
            }
        }
        return Collections.unmodifiableList(campaigns);
    }

    public static synchronized void markMessageCenterCampaignAsSeen(SwrveBaseCampaign campaign) {
        campaign.setSeen(true);
    }

    public static synchronized void removeMessageCenterCampaign(SwrveBaseCampaign campaign) {
        messageCenterCampaigns.remove(campaign);
    }

    /** There is no message UI here: nothing is shown. */
    public static synchronized boolean showMessageCenterCampaign(SwrveBaseCampaign campaign) {
        return false;
    }

    public static synchronized void refreshCampaignsAndResources() {
        campaignRefreshes++;
    }

    public static synchronized void sendQueuedEvents() {
        queuedEventFlushes++;
    }
}
