/*
 * Runs as a Firebase JobDispatcher job that may post one local notification reminding the user
 * about items left in their shopping bag. onStartJob first checks that no activity is visible, the
 * remote "abba_notification" flag is on, the grace period since the last notification has passed
 * and the current hour is inside the allowed window. It then finds when the bag was last changed,
 * from legacy bag transactions or from stored settings. If that time is older than the threshold,
 * it records the send time, picks a random message, and loads an image of a bag item off the main
 * thread, falling back to a bundled drawable. The notification is then built and posted under one
 * fixed ID.
 */
package com.dranelix.android.apps.core.notifications.local

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.support.v4.app.NotificationCompat
import android.support.v4.app.NotificationManagerCompat
import android.support.v4.content.ContextCompat
import com.firebase.jobdispatcher.JobParameters
import com.firebase.jobdispatcher.JobService
import com.dranelix.android.apps.AppContextWrapper
import com.dranelix.android.apps.NapApplication
import com.dranelix.android.apps.R
import com.dranelix.android.apps.core.database.manager.ItemSyncManager
import com.dranelix.android.apps.core.persistence.settings.AbbaNotificationTimeAppSetting
import com.dranelix.android.apps.core.persistence.settings.BagCountAppSetting
import com.dranelix.android.apps.core.persistence.settings.BagLastModifiedAppSetting
import com.dranelix.android.apps.core.persistence.settings.LanguageNewAppSetting
import com.dranelix.android.apps.core.persistence.settings.UserAppSetting
import com.dranelix.android.apps.core.persistence.settings.legacy.AccountAppSetting
import com.dranelix.android.apps.core.persistence.settings.legacy.LanguageOldAppSetting
import com.dranelix.android.apps.core.rx.observable.api.pojo.account.Account
import com.dranelix.android.apps.utils.ImageUtils
import com.dranelix.android.apps.utils.L
import com.dranelix.android.apps.utils.LegacyApiUtils
import com.dranelix.android.apps.utils.NotificationUtils
import com.dranelix.android.apps.utils.RemoteConfigUtils
import com.dranelix.android.apps.utils.StringUtils
import com.dranelix.api.client.lad.client.ImageUrlFactory
import com.obrario.wcs.bag.getbag.GetBagFactory
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.Random
import javax.inject.Inject
import kotlinx.coroutines.experimental.CommonPool
import kotlinx.coroutines.experimental.android.UI
import kotlinx.coroutines.experimental.async
import kotlinx.coroutines.experimental.launch

class AbandonedBagNotificationService : JobService() {
    companion object {
        private const val NOTIFICATION_ID = 1
        /**
         * These values are read once, when the companion object is first used. A string resource
         * that is not a number makes toLong throw.
         */
        private val NOTIFICATION_INTENT_URL = NapApplication.getInstance().getString(com.dranelix.android.apps.R.string.shopping_bag_url)
        /**
         * The threshold and the grace period are compared with differences of millisecond
         * timestamps, so both are in milliseconds.
         */
        private val ABANDONED_TIME_THRESHOLD = NapApplication.getInstance().getString(R.string.abandoned_bag_time_threshold).toLong()
        private val GRACE_PERIOD = NapApplication.getInstance().resources.getString(R.string.abandoned_bag_grace_period).toLong()
        /**
         * Both hour bounds are exclusive. With a lower bound of 9 and an upper bound of 21, only
         * hours 10 through 20 pass.
         */
        private val HOUR_OF_DAY_LOWER_BOUND = NapApplication.getInstance().resources.getInteger(R.integer.abandoned_bag_hour_lower_limit)
        private val HOUR_OF_DAY_UPPER_BOUND = NapApplication.getInstance().resources.getInteger(R.integer.abandoned_bag_hour_upper_limit)
    }

    @Inject
    internal lateinit var itemSyncManager: ItemSyncManager
    @Inject
    internal lateinit var lastNotificationTime: AbbaNotificationTimeAppSetting
    @Inject lateinit var languageOldAppSetting: LanguageOldAppSetting
    @Inject lateinit var languageNewAppSetting: LanguageNewAppSetting
    @Inject internal lateinit var bagCountAppSetting: BagCountAppSetting
    @Inject internal lateinit var bagLastModifiedAppSetting: BagLastModifiedAppSetting
    @Inject internal lateinit var getBagFactory: GetBagFactory
    @Inject internal lateinit var imageUrlFactory: ImageUrlFactory
    @Inject internal lateinit var accountAppSetting: AccountAppSetting
    @Inject internal lateinit var userAppSetting: UserAppSetting

    /**
     * Injection runs in the constructor, so the language settings are ready before the framework
     * calls attachBaseContext.
     */
    init {
        NapApplication.getComponent().inject(this)
    }

    /**
     * Wraps the base context in the saved language, so strings loaded through this service use the
     * user's locale. With no language stored, the context is used unchanged.
     */
    override fun attachBaseContext(newBase: Context?) {
        if (!StringUtils.isNullOrEmpty(getLanguageFromAppSetting())) {
            val locale = Locale(getLanguageFromAppSetting())
            val contextLanguage = AppContextWrapper.wrap(newBase, locale)
            NapApplication.updateConfiguration(locale)
            super.attachBaseContext(contextLanguage)
        } else {
            super.attachBaseContext(newBase)
        }
    }

    /**
     * Reads the ISO language code from the legacy setting or the new one, depending on which API
     * mode is active.
     */
    private fun getLanguageFromAppSetting(): String =
            if (LegacyApiUtils.useLegacyApi()) languageOldAppSetting.get().iso
            else languageNewAppSetting.get().iso

    private fun shouldCheckForAbandonedBag(): Boolean {
        L.d(this, "Checking if should check for abandoned bag")
        val now = Calendar.getInstance()
        val lastNotificationTimestamp = lastNotificationTime.get()
        // If the app is in the foreground, or the remote flag is missing or false, the check is
        // skipped.
        if (NapApplication.isActivityVisible() || !RemoteConfigUtils.getBoolean("abba_notification", false)) {
            return false
        }
        // lastNotificationTimestamp is written by checkBagState. With a one-day grace period and a
        // notification ten hours ago, this is false.
        val afterGrace = now.timeInMillis - lastNotificationTimestamp > GRACE_PERIOD
        val afterLowerBound = now.get(Calendar.HOUR_OF_DAY) > HOUR_OF_DAY_LOWER_BOUND
        val beforeUpperBound = now.get(Calendar.HOUR_OF_DAY) < HOUR_OF_DAY_UPPER_BOUND
        return afterGrace && afterLowerBound && beforeUpperBound
    }

    /**
     * Checks whether the bag was abandoned and, if so, queues a notification
     */
    fun checkForAbandonedBag() {
        L.d(this, "Performing abandoned bag check")
        checkBagState(getRandomNotification())
    }

    /**
     * Returning false asks the dispatcher not to reschedule the job when it is stopped early.
     */
    override fun onStopJob(job: JobParameters?): Boolean = false

    /**
     * Returns false, so the dispatcher treats the job as finished at once. The coroutine started
     * in queueNotification keeps running after this returns.
     */
    override fun onStartJob(job: JobParameters?): Boolean {
        if (shouldCheckForAbandonedBag()) checkForAbandonedBag()
        return false
    }

    /**
     * With a known first name, a random personal message gets the name put in place of
     * "::first_name::". Otherwise a random message comes from the anonymous array.
     */
    private fun getRandomNotification(): String {
        val notificationArray = NapApplication.getInstance().resources.getStringArray(R.array.abandoned_bag_notification_text)
        return if (notificationArray.isNotEmpty() && getLoggedUser() != null) {
            StringUtils.replaceEmojis(
                    notificationArray[Random().nextInt(notificationArray.size)]
                            .replace("::first_name::", getLoggedUser()!!)
            )
        } else {
            val notificationArrayAnonymous = NapApplication.getInstance().resources.getStringArray(R.array.abandoned_bag_notification_text_anonymous)
            StringUtils.replaceEmojis(notificationArrayAnonymous[Random().nextInt(notificationArrayAnonymous.size)])
        }
    }

    /**
     * Returns null when there is nothing in the bag, and no notification is sent in that case.
     */
    private fun whenWasBagLastModified(): Date? {
        var bagLastModified: Date? = null
        if (LegacyApiUtils.useLegacyApi()) {
            val bagItems = itemSyncManager.getBagTransactions(false)
            if (bagItems.isEmpty()) {
                L.d(this, "Bag is empty")
            } else {
                // Starts at the epoch, keeps only items created after it and takes the latest
                // creationDate. If no item's date is after the epoch, the result stays at Date(0).
                bagLastModified = Date(0)
                bagItems
                        .filter { bagLastModified?.before(it.creationDate) === true }
                        .maxOfOrNull { it.creationDate }?.let { bagLastModified = it }
            }
        } else {
            val bagCount = bagCountAppSetting.get()
            // In non-legacy mode, the stored last-modified date is used only when the stored bag
            // count is positive.
            if (bagCount != null && bagCount > 0) {
                bagLastModified = bagLastModifiedAppSetting.get()
            }
        }
        return bagLastModified
    }

    private fun checkBagState(notificationText: String) {
        val bagLastModified = whenWasBagLastModified()
        if (null != bagLastModified) {
            val now = System.currentTimeMillis()
            // With a one-hour threshold and a bag last changed two hours ago, 7,200,000 >
            // 3,600,000, so the notification is sent.
            if (now - bagLastModified.time > ABANDONED_TIME_THRESHOLD) {
                L.d(this, "Abandoned basket detected, sending notification")
                // The time is saved before the image work starts, so the grace period applies even
                // if loading the image or posting the notification fails later.
                lastNotificationTime.save(now)
                queueNotification(notificationText)
            }
        }
    }

    private fun queueNotification(notificationText: String) {
        // The coroutine runs on the main thread. The database or network lookup is moved to
        // CommonPool, and await suspends until it finishes.
        launch(UI) {
            val resultUrl = async(CommonPool) {
                // Any exception from choosing the image, such as a failed request or a random
                // index on an empty list, becomes null and leads to the bundled image.
                try {
                    ImageUtils.cleanImageUrl(getRandomBagImageUrl())
                } catch (ex: Exception) {
                    L.d(this, "Could not pick a random image from bag: $ex")
                    null
                }
            }.await()

            if (null != resultUrl) {
                L.d(this, "Attempting to load bag image")
                // sendNotification runs only once the bitmap callback is invoked.
                ImageUtils.loadIntoBitmap(resultUrl, { bitmap ->
                    sendNotification(notificationText, bitmap)
                })
            } else {
                L.d(this, "Image URL was null, using bundled resource")
                val bitmapFromResources = BitmapFactory.decodeResource(NapApplication.getInstance().resources, R.drawable.wear_background)
                sendNotification(notificationText, bitmapFromResources)
            }
        }
    }

    @Throws(Exception::class)
    fun getRandomBagImageUrl(): String? {
        var randomImageUrl: String? = null
        if (LegacyApiUtils.useLegacyApi()) {
            val bagItems = itemSyncManager.getBagTransactions(false)
            val randomItemId = bagItems[Random().nextInt(bagItems.size)].item.productId
            randomImageUrl = ImageUtils.getImageUrl(imageUrlFactory, randomItemId)
        } else {
            val getBagResult = getBagFactory.createRequest().execute()
            if (getBagResult.isSuccessful && getBagResult.body() != null) {
                randomImageUrl = getBagResult.body()!!.orderItems[Random().nextInt(getBagResult.body()!!.orderItems.size)].component16().images[0].url
            }
        }
        return randomImageUrl
    }

    fun sendNotification(notificationText: String, imageBitmap: Bitmap) {
        // On wearables, the app icon is hidden and the bag image is shown as the background.
        val wearableExtender = NotificationCompat.WearableExtender().run {
            setHintHideIcon(true)
            setBackground(imageBitmap)
            this
        }
        // The expanded view shows the whole message under the app name as its title.
        val largeTitleStyle = NotificationCompat.BigTextStyle().run {
            setBigContentTitle(NapApplication.getInstance().getString(R.string.app_name))
            bigText(notificationText)
            this
        }
        val notificationBuilder = NotificationCompat.Builder(NapApplication.getInstance(), NotificationUtils.ABBA_NOTIFICATIONS_CHANNEL_ID).run {
            setAutoCancel(true)
            setContentTitle(NapApplication.getInstance().getString(R.string.app_name))
            setContentText(notificationText)
            setColor(ContextCompat.getColor(NapApplication.getInstance(), R.color.brand_dark))
            setSmallIcon(R.drawable.ic_notification)
            setLargeIcon(imageBitmap)
            setStyle(largeTitleStyle)
            // Tapping the notification opens the shopping bag URL. Request code 1 with
            // FLAG_UPDATE_CURRENT reuses one PendingIntent and updates its extras.
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(NOTIFICATION_INTENT_URL))
            val pendingIntent = PendingIntent.getActivity(NapApplication.getInstance(), 1,
                                                          intent, PendingIntent.FLAG_UPDATE_CURRENT)
            setContentIntent(pendingIntent)
            extend(wearableExtender)
            this
        }
        NotificationManagerCompat.from(NapApplication.getInstance()).run {
            // Cancelling and re-posting under the same ID leaves at most one of these
            // notifications on screen.
            cancel(NOTIFICATION_ID)
            notify(NOTIFICATION_ID, notificationBuilder.build())
        }
    }

    /**
     * Gives the first name from the legacy Account or from the user setting, or null when no one
     * is logged in. A null result makes getRandomNotification use the anonymous messages.
     */
    private fun getLoggedUser(): String? =
            if (LegacyApiUtils.useLegacyApi()) {
                if (accountAppSetting.get() != null) (accountAppSetting.get() as Account).firstName else null
            } else if (userAppSetting.get() != null) userAppSetting.get().firstName else null
}
