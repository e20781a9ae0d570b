package com.swrve.sdk;

import android.app.Application;

import com.swrve.sdk.config.SwrveConfig;
import com.swrve.sdk.messaging.SwrveBaseCampaign;
import com.swrve.sdk.messaging.SwrveInAppCampaign;
import com.swrve.sdk.messaging.SwrveMessage;
import com.swrve.sdk.messaging.SwrveOrientation;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Stand-in for the Swrve SDK (in-app messaging and engagement events), which no package registry
 * serves. It keeps what the app sends (events, user attributes, identities, campaigns seen or
 * removed) so that tests can read it. Like the real SDK, it downloads its campaigns from the content
 * server when it starts and when asked to refresh: here the stub server's `api/1/user_content`, at the
 * address in the system property `stubserver.url` (none without it). A campaign kept from an earlier
 * download keeps its seen state; a removed one stays removed.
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
        messageCenterCampaigns.clear();
        removedCampaignIds.clear();
        downloadCampaigns();
    }

    private static final Set<Integer> removedCampaignIds = new HashSet<>();

    /** The content server's campaigns, each an in-app campaign in both orientations. */
    private static void downloadCampaigns() {
        String server = System.getProperty("stubserver.url");
        if (server == null) {
            return;
        }
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(server.replaceAll("/+$", "") + "/api/1/user_content?app_id=" + appId).openConnection();
            connection.setConnectTimeout(2000);
            connection.setReadTimeout(5000);
            String body;
            try (InputStream in = connection.getInputStream()) {
                body = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            } finally {
                connection.disconnect();
            }
            JSONArray campaigns = new JSONObject(body).getJSONArray("campaigns");
            List<SwrveBaseCampaign> downloaded = new ArrayList<>();
            for (int i = 0; i < campaigns.length(); i++) {
                JSONObject c = campaigns.getJSONObject(i);
                int id = c.getInt("id");
                if (removedCampaignIds.contains(id)) {
                    continue;
                }
                SwrveBaseCampaign held = null;
                for (SwrveBaseCampaign campaign : messageCenterCampaigns) {
                    if (campaign.getId() == id) {
                        held = campaign;
                    }
                }
                downloaded.add(held != null ? held : new SwrveInAppCampaign(id, c.getString("subject"), SwrveOrientation.Both,
                        new SwrveMessage(c.optString("message", null))));
            }
            messageCenterCampaigns.clear();
            messageCenterCampaigns.addAll(downloaded);
        } catch (IOException | JSONException e) {
            // As the real SDK: a failed download keeps what was held.
        }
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
        removedCampaignIds.add(campaign.getId());
    }

    /** There is no message UI here: nothing is shown. */
    public static synchronized boolean showMessageCenterCampaign(SwrveBaseCampaign campaign) {
        return false;
    }

    public static synchronized void refreshCampaignsAndResources() {
        campaignRefreshes++;
        downloadCampaigns();
    }

    public static synchronized void sendQueuedEvents() {
        queuedEventFlushes++;
    }
}
