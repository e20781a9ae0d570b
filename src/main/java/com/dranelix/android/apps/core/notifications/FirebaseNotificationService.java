/*
 * Turns incoming Firebase messages that carry a notification payload into a local notification.
 * onMessageReceived pulls the title, the body and an optional custom_url data entry, and
 * sendNotification builds the tap action, picks a title and posts the result through the system
 * NotificationManager.
 */
package com.dranelix.android.apps.core.notifications;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import androidx.core.app.NotificationCompat;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.dranelix.android.apps.R;
import com.dranelix.android.apps.ui.activity.BootstrapActivity;
import com.dranelix.android.apps.utils.NotificationUtils;
import com.dranelix.android.apps.utils.StringUtils;

/**
 * service to handle notifications from firebase
 */
public class FirebaseNotificationService extends FirebaseMessagingService {

    /**
     * on message received from firebase
     *
     * @param remoteMessage notification received
     */
    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        // Data-only messages have no notification part, so they are dropped here and nothing is
        // shown.
        if (remoteMessage.getNotification() != null) {
            // When the data map exists but has no custom_url key, the lookup yields null rather
            // than an empty string.
            String intentUrl = remoteMessage.getData() == null ? "" : remoteMessage.getData().get("custom_url");

            sendNotification(remoteMessage.getNotification().getTitle(), remoteMessage.getNotification().getBody(), intentUrl);
        }
    }

    /**
     * send local notification to notify user
     *
     * @param messageTitle notification title
     * @param messageBody  notification body
     * @param intentUrl    url to open on tap, or empty to open the app
     */
    private void sendNotification(final String messageTitle, final String messageBody, final String intentUrl) {

        Intent intent;
        // A URL that passes this check is opened with ACTION_VIEW by whichever app handles it;
        // otherwise BootstrapActivity starts, and CLEAR_TOP closes any activities above an
        // existing instance of it.
        if (StringUtils.isNotNullOrEmpty(intentUrl)) {
            intent = new Intent(Intent.ACTION_VIEW, Uri.parse(intentUrl));
        } else {
            intent = new Intent(this, BootstrapActivity.class)
                    .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        }

        // FLAG_ONE_SHOT lets this pending intent fire only once.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_ONE_SHOT);
        Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);

        String title;
        if (StringUtils.isNotNullOrEmpty(messageTitle)) {
            title = messageTitle;
        } else {
            // When the message gives no usable title, the app name resource is shown instead.
            title = getString(R.string.app_name);
        }

        // The general notifications channel id is passed to the builder; auto-cancel removes the
        // notification once it is tapped.
        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this, NotificationUtils.GENERAL_NOTIFICATIONS_CHANNEL_ID)
                .setSmallIcon(R.drawable.ic_notification)
                .setContentTitle(title)
                .setContentText(messageBody)
                .setAutoCancel(true)
                .setSound(defaultSoundUri)
                .setContentIntent(pendingIntent);

        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

        // The fixed id 0 makes each new notification replace the one posted before it, so at most
        // one of these is shown at a time.
        notificationManager.notify(0, notificationBuilder.build());
    }
}
