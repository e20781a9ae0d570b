/*
 * Result just carries the session id and status string it is built with.
 */
package com.lexisnexisrisk.threatmetrix;

/** Stand-in for the device profiling SDK's completion callback. */
public interface TMXEndNotifier {
    void complete(Result result);

    final class Result {
        private final String sessionID;
        private final String status;

        public Result(String sessionID, String status) {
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
}
