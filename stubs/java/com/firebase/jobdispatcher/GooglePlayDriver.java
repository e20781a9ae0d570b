// Stand-in for Firebase JobDispatcher (no registry serves it): only the members the app calls.
package com.firebase.jobdispatcher;

import android.content.Context;

/** The driver that hands jobs to the system: here it only keeps the context. */
public final class GooglePlayDriver {
    final Context context;

    public GooglePlayDriver(Context context) {
        this.context = context;
    }
}
