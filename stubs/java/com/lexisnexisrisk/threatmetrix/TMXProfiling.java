package com.lexisnexisrisk.threatmetrix;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for LexisNexis Risk's ThreatMetrix device profiling SDK, which no package registry
 * serves. Nothing leaves the device: it keeps the configuration it was given and the session ids
 * profiled, so that tests can read them, and answers each profiling request at once as not done
 * (no server to profile with).
 */
public final class TMXProfiling {
    private static final TMXProfiling INSTANCE = new TMXProfiling();

    private TMXConfig config;
    private final List<String> profiledSessionIds = new ArrayList<>();

    private TMXProfiling() {
    }

    public static TMXProfiling getInstance() {
        return INSTANCE;
    }

    public synchronized void init(TMXConfig config) {
        this.config = config;
    }

    public synchronized TMXConfig getConfig() {
        return config;
    }

    public synchronized List<String> getProfiledSessionIds() {
        return new ArrayList<>(profiledSessionIds);
    }

    public void profile(TMXProfilingOptions options, TMXEndNotifier notifier) {
        synchronized (this) {
            profiledSessionIds.add(options.getSessionID());
        }
        if (notifier != null) {
            notifier.complete(new TMXEndNotifier.Result(options.getSessionID(), config == null ? "NOT_CONFIGURED" : "NOT_PROFILED"));
        }
    }
}
