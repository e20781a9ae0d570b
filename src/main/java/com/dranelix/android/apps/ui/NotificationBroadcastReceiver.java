/*
 * Builds and shows the app's push notifications from incoming broadcasts, or clears them when the
 * push is a cancel message, and reports the push as handled back to the push library. onReceive
 * decides between cancelling and creating. createNotification reads the extras into the title,
 * message and image fields and counts how many image URLs it must fetch. getBitmap then loads each
 * image asynchronously and stores it through saveBitmap, and displayNotification runs once when
 * the count reaches zero. The instance fields are the state shared between the synchronous setup
 * and the image callbacks, so they are rewritten on each push.
 */
package com.dranelix.android.apps.ui;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.app.NotificationCompat;
import android.support.v4.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;
import com.dranelix.android.apps.NapApplication;
import com.dranelix.android.apps.R;
import com.dranelix.android.apps.utils.NotificationUtils;
import com.pushio.manager.PushIOActivityLauncher;
import com.pushio.manager.PushIOManager;

/**
 * A broadcast receiver that will help display engage push notifications
 */
public class NotificationBroadcastReceiver extends BroadcastReceiver {

    public static final String PUSHIO_ALERT_KEY = "alert";
    public static final String PUSHIO_EI_KEY = "ei";
    public static final String PUSHIO_IMG_KEY = "p_img";
    public static final String PUSHIO_BIG_IMG_KEY = "big_img";

    /**
     * A fixed id, so each new notification from this receiver replaces the previous one rather
     * than stacking.
     */
    public static final int NOTIFICATION_ID = 123456;

    /**
     * Filled by createNotification and read later by displayNotification, which may run inside an
     * image-load callback after createNotification has returned.
     */
    private String title;
    private String message;
    private Bitmap imageBitmap;
    private Bitmap bigImageBitmap;
    /**
     * Counts image loads still pending. Each callback lowers it, and the notification is shown
     * only when it reaches 0.
     */
    private int imagesToDownload;

    @Override
    public void onReceive(Context context, Intent intent) {

        // The resource flag switches Push IO handling on or off.
        if (!NapApplication.getInstance().getResources().getBoolean(R.bool.push_notification_evdenor)) {
            // Push IO push notifications are disabled, unregister the receiver if still enabled
            try {
                // Throws IllegalArgumentException when the receiver is not registered with this
                // context, for example when it is declared in the manifest, so the exception is
                // caught and ignored.
                context.unregisterReceiver(this);
            } catch (IllegalArgumentException e) {
                // the receiver was not registered
            }
        } else {
            // A push whose alert text equals the push_cancel string clears notifications instead
            // of showing one.
            if (context.getString(R.string.push_cancel).equals(intent.getExtras().getString(PUSHIO_ALERT_KEY,
                    null))) {
                cancelNotification(context);
            } else if (NotificationUtils.getInstance().isNotificationEnabled()) {
                createNotification(context, intent);
            }

            // The handled status is reported back to Push IO for cancel pushes and for pushes
            // dropped because notifications are off, not only for those displayed.
            Bundle result = getResultExtras(true);
            // Reached on every path of the enabled branch, including cancel pushes and pushes
            // skipped because notifications are off.
            result.putInt(PushIOManager.PUSH_STATUS, PushIOManager.PUSH_HANDLED_NOTIFICATION);
            setResultExtras(result);
        }
    }

    private void createNotification(Context context, Intent intent) {
        Bundle extras = intent.getExtras();

        // The title is always the app name, and the message is the alert text, which may be null.
        title = context.getString(R.string.app_name);
        message = extras.getString(PUSHIO_ALERT_KEY, null);
        String ei = extras.getString(PUSHIO_EI_KEY, null);
        String imgUrl = extras.getString(PUSHIO_IMG_KEY, null);
        String bigImgUrl = extras.getString(PUSHIO_BIG_IMG_KEY, null);

        // Set up an intent so that tapping the notification launches the app and delegates
        // push notification handling to Push IO
        final Intent launchingIntent = new Intent(context, PushIOActivityLauncher.class);
        // Copies every extra of the received push into the launch intent, then sets ei again and
        // adds fromPush so the launched screen can tell it came from a notification.
        launchingIntent.putExtras(intent);
        launchingIntent.putExtra(PUSHIO_EI_KEY, ei);
        launchingIntent.putExtra("fromPush", true);

        // Get the resources for the notification
        imagesToDownload = 0;
        // Default bitmap, used as large icon and wearable background unless a p_img image loads
        // and replaces it.
        imageBitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.wear_background);
        bigImageBitmap = null;

        // Both URLs are counted before any load starts. Otherwise a load that completed
        // immediately could drop the count to 0 and show the notification while the second image
        // was still pending.
        if (imgUrl != null && !imgUrl.isEmpty()) {
            imagesToDownload++;
        }
        if (bigImgUrl != null && !bigImgUrl.isEmpty()) {
            imagesToDownload++;
        }

        // With no image URLs nothing asynchronous is needed, so the notification is shown right
        // away.
        if (imagesToDownload > 0) {
            if (imgUrl != null && !imgUrl.isEmpty()) {
                getBitmap(PUSHIO_IMG_KEY, imgUrl, context, launchingIntent);
            }
            if (bigImgUrl != null && !bigImgUrl.isEmpty()) {
                getBitmap(PUSHIO_BIG_IMG_KEY, bigImgUrl, context, launchingIntent);
            }
        } else {
            displayNotification(context, launchingIntent);
        }

    }

    private void getBitmap(final String imageType, String url, final Context context, final Intent intent) {
        // SIZE_ORIGINAL asks for the image at its full source size rather than scaled to a view.
        Glide.with(context).asBitmap().load(url).into(new SimpleTarget<Bitmap>(Target.SIZE_ORIGINAL, Target
                .SIZE_ORIGINAL) {
            @Override
            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                // The guard keeps the counter from going below 0. The decrement happens before
                // saveBitmap, so saveBitmap sees the updated count. For example, with two URLs the
                // count is 2, the first image brings it to 1 with no display, and the second
                // brings it to 0 and shows the notification.
                if (imagesToDownload > 0) {
                    imagesToDownload--;
                }
                saveBitmap(imageType, resource, context, intent);
            }

            @Override
            public void onLoadFailed(Drawable errorDrawable) {
                // A failed load keeps the default bitmap but still counts as finished.
                if (imagesToDownload > 0) {
                    imagesToDownload--;
                }
                if (imagesToDownload == 0) {
                    // The notification still appears when a load fails. If p_img fails and big_img
                    // succeeds, it shows the default bitmap with the big picture.
                    displayNotification(context, intent);
                }
            }
        });

    }

    private void saveBitmap(String imageType, Bitmap bitmap, Context context, Intent intent) {

        // imageType selects which field receives the bitmap. An unknown type stores nothing but
        // can still trigger display.
        if (PUSHIO_IMG_KEY.equals(imageType)) {
            imageBitmap = bitmap;
        } else if (PUSHIO_BIG_IMG_KEY.equals(imageType)) {
            bigImageBitmap = bitmap;
        }

        if (imagesToDownload == 0) {
            displayNotification(context, intent);
        }
    }

    private void displayNotification(final Context context, final Intent intent) {
        NotificationCompat.WearableExtender wearableExtender = new NotificationCompat.WearableExtender();

        // Hide the app icon on the wearable
        wearableExtender.setHintHideIcon(true);
        // Use the notification image, or the default background, as the background of the wearable
        wearableExtender.setBackground(imageBitmap);

        // Use BigTextStyle for normal push notifications and BigPictureStyle for those using big image
        NotificationCompat.BigTextStyle bigTextStyle = new NotificationCompat.BigTextStyle();
        bigTextStyle.setBigContentTitle(title);
        bigTextStyle.bigText(message);

        NotificationCompat.BigPictureStyle bigPictureStyle = new NotificationCompat.BigPictureStyle();
        bigPictureStyle.setBigContentTitle(title);
        bigPictureStyle.setSummaryText(message);
        bigPictureStyle.bigPicture(bigImageBitmap);

        // Create the notification builder with the shared parameters
        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(context, NotificationUtils
                .GENERAL_NOTIFICATIONS_CHANNEL_ID);
        notificationBuilder.setColor(ContextCompat.getColor(context, R.color.brand_dark));
        notificationBuilder.setContentTitle(title);
        notificationBuilder.setContentText(message);
        notificationBuilder.setSmallIcon(R.drawable.ic_notification);
        notificationBuilder.setLargeIcon(imageBitmap);
        notificationBuilder.setAutoCancel(true);
        // BigPictureStyle is used only when a big image actually loaded. Otherwise BigTextStyle
        // shows the full message.
        notificationBuilder.setStyle(bigImageBitmap != null ? bigPictureStyle : bigTextStyle);

        notificationBuilder.extend(wearableExtender);

        // The current time, truncated to int, is the request code, so pushes arriving at different
        // milliseconds get separate PendingIntents. FLAG_UPDATE_CURRENT replaces the extras if the
        // codes match.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, (int) System.currentTimeMillis(), intent,
                PendingIntent.FLAG_UPDATE_CURRENT);
        notificationBuilder.setContentIntent(pendingIntent);

        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context
                .NOTIFICATION_SERVICE);
        notificationManager.notify(NOTIFICATION_ID, notificationBuilder.build());
    }

    private void cancelNotification(Context context) {
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context
                .NOTIFICATION_SERVICE);
        // Removes every notification this app has posted, not only the one with NOTIFICATION_ID.
        notificationManager.cancelAll();
    }
}
