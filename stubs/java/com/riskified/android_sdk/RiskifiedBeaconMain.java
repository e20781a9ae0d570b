// Stand-in for Riskified's beacon SDK (no registry serves it): only the members the app calls.
package com.riskified.android_sdk;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** The fraud-check beacon: it records the request addresses the app logs with it. */
public class RiskifiedBeaconMain {

    private static final List<String> LOGGED_REQUESTS = Collections.synchronizedList(new ArrayList<>());

    public void logRequest(String url) {
        LOGGED_REQUESTS.add(url);
    }

    /** The addresses logged so far, oldest first. */
    public static List<String> getLoggedRequests() {
        synchronized (LOGGED_REQUESTS) {
            return new ArrayList<>(LOGGED_REQUESTS);
        }
    }
}
