package com.threatmetrix.TrustDefender;

/** Stand-in for the older device profiling SDK's result: the session id and a status. */
public final class ProfilingResult {
    private final String sessionID;
    private final String status;

    public ProfilingResult(String sessionID, String status) {
        this.sessionID = sessionID;
        this.status = status;
    }

    public String getSessionID() {
        return sessionID;
    }

    public String getStatus() {
        return status;
    }
}
