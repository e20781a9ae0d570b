/*
 * Routes a failed Play services Status either to a resolution screen started from a held Activity
 * or to the subclass's onUnresolvableFailure, while success handling is left entirely to the
 * subclass.
 */
package com.dranelix.android.base.ui.activity.base;

import android.app.Activity;
import android.content.IntentSender;
import android.util.Log;

import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.ResultCallbacks;
import com.google.android.gms.common.api.Status;

import java.lang.ref.SoftReference;

/**
 * Extension of {@link ResultCallbacks} that tries to resolve a failed status
 * by starting its resolution from the given activity.
 *
 * @param <R> the type of result.
 */
public abstract class ResolvingResultCallbacks<R extends Result> extends ResultCallbacks<R> {

    private static final String TAG = "ResolvingResultCallback";

    /**
     * Soft reference, so this callback does not keep the Activity from being reclaimed; once it is
     * cleared, resolvable failures are dropped.
     */
    private final SoftReference<Activity> activity;
    /**
     * Passed to startIntentSenderForResult; the outcome of the resolution returns to the
     * Activity's onActivityResult under this code.
     */
    private final int requestCode;

    protected ResolvingResultCallbacks(Activity activity, int requestCode) {
        this.activity = new SoftReference<>(activity);
        this.requestCode = requestCode;
    }

    @Override
    public final void onFailure(Status status) {
        if(status.hasResolution()) {
            Activity host = activity.get();
            if(host == null) {
                // Neither a resolution nor onUnresolvableFailure runs here, so the subclass gets
                // no signal for this failure.
                Log.w(TAG, "Activity no longer available to start resolution");
                return;
            }
            try {
                host.startIntentSenderForResult(status.getResolution().getIntentSender(), requestCode, null, 0, 0, 0, null);
            } catch(IntentSender.SendIntentException e) {
                Log.e(TAG, "Failed to start resolution", e);
                // The original status is replaced by INTERNAL_ERROR, so the subclass learns only
                // that starting the resolution failed.
                onUnresolvableFailure(new Status(CommonStatusCodes.INTERNAL_ERROR));
            }
        } else {
            onUnresolvableFailure(status);
        }
    }

    public abstract void onUnresolvableFailure(Status status);

    @Override
    public abstract void onSuccess(R r);

}
