// Stand-in for play-services-analytics (not served by any registry): only the members the app calls.
package com.google.android.gms.analytics;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public final class GoogleAnalytics {
    private static final String PREFERENCES = "google_analytics";
    private static final String CLIENT_ID = "&cid";

    private static GoogleAnalytics instance;
    private final Map<Integer, Tracker> trackers = new HashMap<>();
    private final Context context;

    private GoogleAnalytics(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized GoogleAnalytics getInstance(Context context) {
        if (instance == null) {
            instance = new GoogleAnalytics(context);
        }
        return instance;
    }

    /** One tracker per configuration resource, each with this install's client id. */
    public synchronized Tracker newTracker(int configResId) {
        Tracker tracker = trackers.get(configResId);
        if (tracker == null) {
            tracker = new Tracker();
            tracker.set(CLIENT_ID, getClientId());
            trackers.put(configResId, tracker);
        }
        return tracker;
    }

    /** A random id made on first use and kept for the install, as the SDK keeps its client id. */
    private String getClientId() {
        SharedPreferences preferences = context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
        String clientId = preferences.getString(CLIENT_ID, null);
        if (clientId == null) {
            clientId = UUID.randomUUID().toString();
            preferences.edit().putString(CLIENT_ID, clientId).apply();
        }
        return clientId;
    }
}
