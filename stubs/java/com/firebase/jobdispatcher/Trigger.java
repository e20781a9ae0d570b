// Stand-in for Firebase JobDispatcher (no registry serves it): only the members the app calls.
package com.firebase.jobdispatcher;

public final class Trigger {
    private Trigger() {
    }

    public static JobTrigger executionWindow(int windowStart, int windowEnd) {
        if (windowStart < 0 || windowEnd < windowStart) {
            throw new IllegalArgumentException("Invalid execution window");
        }
        return new JobTrigger(windowStart, windowEnd);
    }
}
