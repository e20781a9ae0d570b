package com.dranelix.android.apps.core.notifications;

/**
 * Extra key whose value is "true" to indicate that user was redirected to the app from the push notification.
 */
public final class NapSwrveFirebaseMessagingServiceKt {
    /**
     * Changing this value renames the extra for every writer and reader of the intent.
     */
    public static final String FROM_PUSH = "fromPush";
}
