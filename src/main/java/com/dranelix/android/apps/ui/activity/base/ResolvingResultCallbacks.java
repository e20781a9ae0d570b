package com.dranelix.android.apps.ui.activity.base;

import android.content.IntentSender;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.util.Log;

import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.ResultCallbacks;
import com.google.android.gms.common.api.Status;

/**
 * A {@link ResultCallbacks} that attempts to resolve failures by starting the
 * status resolution from a {@link Fragment}.
 */
public abstract class ResolvingResultCallbacks<R extends Result> extends ResultCallbacks<R> {
    /**
     * The tag is exactly 23 characters, which stays within the tag length limit that Log enforces
     * on older Android releases.
     */
    private static final String TAG = "ResolvingResultCallback";

    private final Fragment fragment;
    private final int requestCode;

    /**
     * Creates a {@link ResolvingResultCallbacks} that attempts to resolve failed results by
     * starting the resolution for result from the given fragment.
     * @param fragment the Fragment on which the start resolution will take place.
     * @param requestCode the request code that will be passed to
     * {@link Fragment#startIntentSenderForResult}.
     */
    protected ResolvingResultCallbacks(@NonNull Fragment fragment, int requestCode) {
        this.fragment = fragment;
        this.requestCode = requestCode;
    }

    /**
     * If the result {@link Status} has a resolution, starts its intent sender for result
     * from the fragment.
     * Otherwise calls {@link #onUnresolvableFailure(Status)}.
     */
    @Override
    public final void onFailure(@NonNull Status status) {
        // When a status has a resolution, control passes to the system. The outcome reaches the
        // fragment's onActivityResult under requestCode, not this callback.
        if (status.hasResolution()) {
            try {
                // A null fill-in intent, zero flags and null options start the resolution exactly
                // as the status supplied it.
                fragment.startIntentSenderForResult(status.getResolution().getIntentSender(),
                        requestCode, null, 0, 0, 0, null);
            } catch (IntentSender.SendIntentException e) {
                Log.e(TAG, "Failed to start resolution", e);
                // The original status is replaced by INTERNAL_ERROR, so onUnresolvableFailure
                // never sees the first error code on this path.
                onUnresolvableFailure(new Status(CommonStatusCodes.INTERNAL_ERROR));
            }
        } else {
            onUnresolvableFailure(status);
        }
    }

    /**
     * Called when a Google API client result is returned with a {@link Status} that is a success.
     */
    @Override
    public abstract void onSuccess(@NonNull R result);

    /**
     * Called when a Google API client result is returned with a {@link Status} that cannot be
     * resolved.
     */
    public abstract void onUnresolvableFailure(@NonNull Status status);
}
