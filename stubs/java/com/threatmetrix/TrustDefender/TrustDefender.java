package com.threatmetrix.TrustDefender;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for ThreatMetrix's older device profiling SDK (TrustDefender), which no package
 * registry serves. It keeps the session ids of the requests, so that tests can read them, and
 * answers each at once as not profiled (there is no server to profile with).
 */
public final class TrustDefender {
    private static final TrustDefender INSTANCE = new TrustDefender();

    private final List<String> profiledSessionIds = new ArrayList<>();

    private TrustDefender() {
    }

    public static TrustDefender getInstance() {
        return INSTANCE;
    }

    public synchronized List<String> getProfiledSessionIds() {
        return new ArrayList<>(profiledSessionIds);
    }

    public void doProfileRequest(ProfilingOptions options, EndNotifier notifier) {
        synchronized (this) {
            profiledSessionIds.add(options.getSessionId());
        }
        if (notifier != null) {
            notifier.complete(new ProfilingResult(options.getSessionId(), "NOT_PROFILED"));
        }
    }
}
