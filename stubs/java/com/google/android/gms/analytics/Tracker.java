// Stand-in for play-services-analytics (not served by any registry): only the members the app calls.
package com.google.android.gms.analytics;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** Keeps the hits it is sent, each with the screen name set at the time; nothing leaves the device. */
public class Tracker {
    private static final String SCREEN_NAME = "&cd";
    private String screenName;
    private final List<Map<String, String>> hits = new ArrayList<>();
    private final Map<String, String> fields = new HashMap<>();

    /** A field set on the tracker (such as "&cid", the client id), or null while unset. */
    public String get(String key) {
        return fields.get(key);
    }

    public void set(String key, String value) {
        fields.put(key, value);
    }

    public void setScreenName(String screenName) {
        this.screenName = screenName;
    }

    public void send(Map<String, String> params) {
        Map<String, String> hit = new HashMap<>(params);
        if (screenName != null && !hit.containsKey(SCREEN_NAME)) {
            hit.put(SCREEN_NAME, screenName);
        }
        hits.add(hit);
    }

    public List<Map<String, String>> getSentHits() {
        return Collections.unmodifiableList(hits);
    }
}
