package com.threatmetrix.TrustDefender;

/**
 * Stand-in for the older device profiling SDK's request options (the vendor's own class, kept in
 * src/main/java, is obfuscated and stays out of the build).
 */
public class ProfilingOptions {
    private String sessionId;

    public ProfilingOptions setSessionID(String sessionID) {
        this.sessionId = sessionID;
        return this;
    }

    public String getSessionId() {
        return sessionId;
    }
}
