package com.lexisnexisrisk.threatmetrix;

/** Stand-in for the device profiling SDK's per-request options. */
public class TMXProfilingOptions {
    private String sessionID;

    public TMXProfilingOptions setSessionID(String sessionID) {
        this.sessionID = sessionID;
        return this;
    }

    public String getSessionID() {
        return sessionID;
    }
}
