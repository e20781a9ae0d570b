// Stand-in for Firebase JobDispatcher (no registry serves it): only the members the app calls.
// It keeps the scheduled jobs by tag for the running process and runs none of them.
package com.firebase.jobdispatcher;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class FirebaseJobDispatcher {
    private static final Map<String, Job> SCHEDULED = new ConcurrentHashMap<>();

    private final GooglePlayDriver driver;

    public FirebaseJobDispatcher(GooglePlayDriver driver) {
        this.driver = driver;
    }

    public Job.Builder newJobBuilder() {
        return new Job.Builder();
    }

    /** Schedules the job, replacing any job with the same tag. */
    public void mustSchedule(Job job) {
        SCHEDULED.put(job.getTag(), job);
    }

    public int cancel(String tag) {
        return SCHEDULED.remove(tag) != null ? 0 : 1;
    }

    /** The job scheduled under the tag, null when none is. */
    public static Job getScheduledJob(String tag) {
        return SCHEDULED.get(tag);
    }
}
