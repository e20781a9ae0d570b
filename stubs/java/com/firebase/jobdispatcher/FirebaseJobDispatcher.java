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

    /**
     * Schedules the job, replacing any job with the same tag. As the library's validator does, it
     * refuses a job whose service the manifest does not declare with the execute action.
     */
    public void mustSchedule(Job job) {
        android.content.Intent execute = new android.content.Intent(JobService.ACTION_EXECUTE)
                .setClassName(driver.context, job.getService().getName());
        if (driver.context.getPackageManager().queryIntentServices(execute, 0).isEmpty()) {
            throw new IllegalArgumentException("Couldn't find a registered service with the name " + job.getService().getName()
                    + ". Is it declared in the manifest with the right intent-filter?");
        }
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
