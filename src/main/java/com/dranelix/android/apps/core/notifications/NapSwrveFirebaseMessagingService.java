package com.dranelix.android.apps.core.notifications;

import android.content.Intent;

import unnamed.SwrvePushMessagingService;

/**
 * Subclass of {@link SwrvePushMessagingService} for tracking app opening from the push.
 * Adds the {@link NapSwrveFirebaseMessagingServiceKt#FROM_PUSH} extra to differentiate
 * between regular opening by user and the opening from the push.
 */
public final class NapSwrveFirebaseMessagingService extends SwrvePushMessagingService {
    public static final int $stable = 8;

    @Override
    public void handleIntent(Intent intent) {
        // A null intent goes to the superclass unchanged; only real intents get the marker.
        if (intent != null) {
            // The string "true" is stored, not a boolean, so readers must compare string values.
            intent.putExtra(NapSwrveFirebaseMessagingServiceKt.FROM_PUSH, "true");
        }
        super.handleIntent(intent);
    }
}
