package com.dranelix.android.base.core.notifications.local;

import android.content.Context;
import android.os.Build;

import com.firebase.jobdispatcher.FirebaseJobDispatcher;
import com.firebase.jobdispatcher.GooglePlayDriver;
import com.firebase.jobdispatcher.Job;
import com.firebase.jobdispatcher.Trigger;
import com.dranelix.android.base.NapApplication;
import com.dranelix.android.base.R;
import com.dranelix.android.base.utils.ApplicationUtils;
import com.dranelix.core.L;

/**
 * manager to create  notification if user has abandoned bag
 */
public class AbandonedBagManager {

    /**
     * Parsed once when the class loads, and a non-numeric resource value throws there.
     * Trigger.executionWindow takes seconds, so this is a period in seconds.
     */
    private static final int CHECK_PERIOD = Integer.parseInt(NapApplication.getInstance().getString(R.string.abandoned_bag_check_period));
    private static final String ABANDONED_BAG_JOB_TAG = "ABANDONED_BAG_JOB_TAG";

    private static FirebaseJobDispatcher dispatcher;

    /**
     * set up manager
     * constructor injection
     */
    public AbandonedBagManager() {
        NapApplication.getComponent().inject(this);
    }

    /**
     * set up notifications service
     *
     * @param context context used to build the job dispatcher
     */
    private static void setup(Context context) {
        // Without Play Services, nothing is scheduled.
        if (ApplicationUtils.isPlayServicesAvailable()) {
            // Cancelling the tagged job first keeps at most one abandoned-bag job scheduled.
            stop(context);
            L.d(AbandonedBagManager.class, "Setting up abandoned bag service");

            dispatcher = new FirebaseJobDispatcher(new GooglePlayDriver(context));
            Job abandonedBagJob = dispatcher.newJobBuilder()
                    .setService(AbandonedBagNotificationService.class)
                    .setTag(ABANDONED_BAG_JOB_TAG)
                    .setRecurring(true)
                    .setTrigger(Trigger.executionWindow(CHECK_PERIOD, CHECK_PERIOD * 2))
                    .build();
            // mustSchedule throws if the scheduler rejects the job, instead of returning a result
            // code.
            dispatcher.mustSchedule(abandonedBagJob);
        }
    }

    /**
     * disable notification service
     *
     * @param context context used to build the job dispatcher
     */
    private static void stop(Context context) {
        // Without Play Services, nothing is cancelled.
        if (ApplicationUtils.isPlayServicesAvailable()) {
            L.d(AbandonedBagManager.class, "Stopping up abandoned bag service");
            dispatcher = new FirebaseJobDispatcher(new GooglePlayDriver(context));
            if (dispatcher != null) {
                dispatcher.cancel(ABANDONED_BAG_JOB_TAG);
            }
        }
    }

    /**
     * determine if to start or stop notification service
     */
    public static void updateAbandonedBagManager(boolean isPlayServicesAvailable, boolean isAbandonedBagChannelEnabled) {
        // Without Play Services, the job stops. From Android O the abandoned bag channel decides.
        // Otherwise the job is set up.
        final Context context = NapApplication.getInstance();
        if (isPlayServicesAvailable) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                if (isAbandonedBagChannelEnabled) {
                    setup(context);
                } else {
                    stop(context);
                }
            } else {
                setup(context);
            }
        } else {
            stop(context);
        }
    }
}
