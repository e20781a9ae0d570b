/*
 * Handles a push broadcast either by cancelling every notification, when the alert text equals the
 * push_cancel string, or by building one notification under a fixed ID. createNotification resets
 * the shared fields, counts the image URLs present and starts one Glide load per URL. Each load,
 * whether it succeeds or fails, ends in onImageFinished, which decrements the counter and calls
 * displayNotification at zero. With no image URLs the notification is shown at once, and onReceive
 * always reports the push as handled through the result extras.
 */
package com.dranelix.android.base.ui

import android.annotation.SuppressLint
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.dranelix.android.base.R
import com.dranelix.android.base.utils.NotificationUtils
import com.dranelix.android.base.utils.extensions.StringExtensions
import com.pushio.manager.PushIOActivityLauncher
import com.pushio.manager.PushIOManager

/**
 * Builds or cancels the push notification for a Push IO payload. The downloaded bitmaps, counter
 * and texts are kept in fields until the last image arrives.
 */
class NotificationBroadcastReceiver : BroadcastReceiver() {

    companion object {
        private val TAG = NotificationBroadcastReceiver::class.java.simpleName

        const val PUSHIO_ALERT_KEY = "alert"
        const val PUSHIO_IMG_KEY = "p_img"
        const val PUSHIO_CUSTOM_URL_KEY = "u"
        const val PUSHIO_BIG_IMG_KEY = "big_img"
        const val PUSHIO_DEFAULT_URL_KEY = "p_dl"
        const val PUSHIO_EI_KEY = "ei"

        /**
         * A fixed ID means each notification posted here replaces the previous one instead of
         * stacking.
         */
        const val NOTIFICATION_ID = 123456

    }

    /**
     * This bitmap becomes the large icon, while bigImageBitmap decides whether the big-picture
     * style is used.
     */
    private var imageBitmap: Bitmap? = null
    private var bigImageBitmap: Bitmap? = null
    /**
     * Counts the image loads still outstanding; displayNotification runs when it returns to zero.
     */
    private var imagesToDownload: Int = 0
    private var title: String? = null
    private var message: String? = null

    override fun onReceive(context: Context, intent: Intent) {
        val cancelAlert = context.getString(R.string.push_cancel)
        // This is null when the extras or the alert are missing, so the comparison fails and the
        // notification path is taken.
        val receivedAlert = intent.extras?.getString(PUSHIO_ALERT_KEY, null)

        //Cancel all notifications when the cancel alert is received
        if (cancelAlert == receivedAlert) {
            cancelNotification(context)
        } else {
            //Display notification only if notification is enabled by system
            if (NotificationUtils.areNotificationEnabledBySystem()) {
                createNotification(context, intent)
            }
        }
        //Notify sdk that the notification was handled
        val pushExtras = getResultExtras(true)
        // getResultExtras(true) creates a bundle if the broadcast carried none, so the handled
        // status is written whether the notification was cancelled, shown or suppressed.
        pushExtras.putInt(PushIOManager.PUSH_STATUS, PushIOManager.PUSH_HANDLED_NOTIFICATION)
        setResultExtras(pushExtras)
    }

    private fun cancelNotification(context: Context) {
        val notificationManager = NotificationManagerCompat.from(context)
        notificationManager.cancelAll()
    }

    private fun createNotification(context: Context, intent: Intent) {
        val extras = intent.extras
        title = context.getString(R.string.app_name)
        message = extras?.getString(PUSHIO_ALERT_KEY, null)
        val ei = extras?.getString(PUSHIO_EI_KEY, null)
        val imageUrl = extras?.getString(PUSHIO_IMG_KEY, null)
        val bigImageUrl = extras?.getString(PUSHIO_BIG_IMG_KEY, null)

        val notificationIntent = Intent(context, PushIOActivityLauncher::class.java)
        // All incoming extras are copied first, so the ei and fromPush values set next override
        // any same-named entries.
        notificationIntent.putExtras(intent)
        notificationIntent.putExtra(PUSHIO_EI_KEY, ei)
        notificationIntent.putExtra("fromPush", true)

        //URL data carried by the incoming intent
        val customPushURL = intent.data
        notificationIntent.data = customPushURL
        //Grouping emptiness check for URL
        val isUrlEmpty = customPushURL?.toString()?.isEmpty() ?: true
        //Default URL data retrieved from the extras payload
        val defaultPushUrl = extras?.getString(PUSHIO_CUSTOM_URL_KEY, null)
        //Add the default PUSHIO_DEFAULT_URL_KEY extra if URL from sdk empty and there is
        //url from the extras
        if (isUrlEmpty && StringExtensions.isNotNullOrEmpty(defaultPushUrl)) {
            // For example, with no intent data and a non-empty "u" extra, the launcher receives
            // that value under "p_dl", but a non-empty data URL leaves "p_dl" unset.
            notificationIntent.putExtra(PUSHIO_DEFAULT_URL_KEY, defaultPushUrl)
        }

        // These are reset before counting so that bitmaps or a count left on this instance cannot
        // leak into this notification.
        imagesToDownload = 0
        imageBitmap = null
        bigImageBitmap = null

        if (StringExtensions.isNotNullOrEmpty(imageUrl)) {
            // The count is complete before any load starts, so an early finish cannot reach zero
            // too soon; with both URLs it goes 2, then 1, then 0, and the notification is shown.
            imagesToDownload++
        }
        if (StringExtensions.isNotNullOrEmpty(bigImageUrl)) {
            imagesToDownload++
        }

        if (imagesToDownload > 0) {
            if (StringExtensions.isNotNullOrEmpty(imageUrl)) {
                getBitmap(PUSHIO_IMG_KEY, imageUrl ?: "", context, notificationIntent)
            }

            if (StringExtensions.isNotNullOrEmpty(bigImageUrl)) {
                getBitmap(PUSHIO_BIG_IMG_KEY, bigImageUrl ?: "", context, notificationIntent)
            }

        } else {
            displayNotification(context, notificationIntent)
        }
    }

    @SuppressLint("CheckResult")
    private fun getBitmap(imageType: String, imageUrl: String, context: Context, notificationIntent: Intent) {
        // Glide loads asynchronously and reports through the target's callbacks, so the
        // notification is built from whichever callback finishes last.
        Glide
                .with(context)
                .asBitmap()
                .load(imageUrl)
                .into(object : CustomTarget<Bitmap>() {
                    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                        saveBitmap(imageType, resource, context, notificationIntent)
                    }

                    override fun onLoadFailed(errorDrawable: Drawable?) {
                        // A failed load keeps the default bitmap but still counts as finished.
                        onImageFinished(context, notificationIntent)
                    }

                    // Clearing the request changes no field and does not decrement the counter.
                    override fun onLoadCleared(placeholder: Drawable?) {

                    }

                })
    }

    private fun saveBitmap(imageType: String, sourceBitmap: Bitmap, context: Context, intent: Intent) {
        // The image type key picks the field to fill; any other key stores nothing but still
        // counts as finished.
        when (imageType) {
            PUSHIO_IMG_KEY -> imageBitmap = sourceBitmap
            PUSHIO_BIG_IMG_KEY -> bigImageBitmap = sourceBitmap
        }
        onImageFinished(context, intent)
    }

    private fun onImageFinished(context: Context, intent: Intent) {
        // This guard keeps the counter from going below zero.
        if (imagesToDownload > 0) {
            imagesToDownload--
        }
        // The notification is only shown once every requested image has been stored or failed.
        if (imagesToDownload == 0) {
            displayNotification(context, intent)
        }
    }

    private fun displayNotification(context: Context, intent: Intent) {

        val bigTextStyle = NotificationCompat.BigTextStyle()
        bigTextStyle.setBigContentTitle(title)
        bigTextStyle.bigText(message)

        val bigPictureStyle = NotificationCompat.BigPictureStyle()
        bigPictureStyle.setBigContentTitle(title)
        bigPictureStyle.setSummaryText(message)
        bigPictureStyle.bigPicture(bigImageBitmap)

        val notificationBuilder = NotificationCompat.Builder(context, NotificationUtils.notificationChannelGeneral)
        notificationBuilder.setColor(ContextCompat.getColor(context, R.color.brand_dark))

        notificationBuilder.setContentTitle(title)
        notificationBuilder.setContentText(message)
        notificationBuilder.setSmallIcon(R.drawable.ic_notification)
        notificationBuilder.setLargeIcon(imageBitmap)

        notificationBuilder.setAutoCancel(true)
        // The big-picture style is used only when the big image loaded; otherwise big text shows
        // the full message, and the large icon is null if the small image is missing or failed.
        notificationBuilder.setStyle(if (bigImageBitmap != null) bigPictureStyle else bigTextStyle)

        // A request code taken from the current time, truncated to Int, keeps each PendingIntent
        // distinct, so FLAG_UPDATE_CURRENT does not overwrite the extras of an earlier one.
        notificationBuilder.setContentIntent(PendingIntent.getActivity(context, System.currentTimeMillis().toInt(), intent, PendingIntent.FLAG_UPDATE_CURRENT))

        val notificationManager = NotificationManagerCompat.from(context)
        notificationManager.notify(NOTIFICATION_ID, notificationBuilder.build())
    }
}
