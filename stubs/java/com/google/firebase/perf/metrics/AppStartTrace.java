// Stand-in for Firebase Performance's AppStartTrace (firebase-perf is not served here): the
// launcher-activity hooks record when each screen was created, started and resumed.
package com.google.firebase.perf.metrics;

import java.util.LinkedHashMap;
import java.util.Map;

public final class AppStartTrace {
    private static final Map<String, Long> TIMES = new LinkedHashMap<>();

    private AppStartTrace() {
    }

    public static synchronized void setLauncherActivityOnCreateTime(String activity) {
        TIMES.put(activity + ":create", System.nanoTime());
    }

    public static synchronized void setLauncherActivityOnStartTime(String activity) {
        TIMES.put(activity + ":start", System.nanoTime());
    }

    public static synchronized void setLauncherActivityOnResumeTime(String activity) {
        TIMES.put(activity + ":resume", System.nanoTime());
    }
}
