/*
 * Hilt injects notificationUtils. onReceive acts only on the locale-change action.
 */
package com.dranelix.android.apps.core.notifications;

import android.content.Context;
import android.content.Intent;

import com.dranelix.android.base.utils.NotificationUtils;

import javax.inject.Inject;

import dagger.hilt.android.AndroidEntryPoint;

/**
 * Renames the notification channels in the new language when the device's locale changes
 * (android.intent.action.LOCALE_CHANGED).
 */
@AndroidEntryPoint
public class LocaleChangedReceiver extends Hilt_LocaleChangedReceiver {

    @Inject
    NotificationUtils notificationUtils;

    @Override
    public void onReceive(Context context, Intent intent) {
        // Hilt's generated base class performs the injection in super.onReceive, so this call must
        // come before notificationUtils is used.
        super.onReceive(context, intent);
        // Any other action is ignored, and a null action does not throw.
        if (Intent.ACTION_LOCALE_CHANGED.equals(intent.getAction())) {
            notificationUtils.updateNotificationsName(context);
        }
    }
}
