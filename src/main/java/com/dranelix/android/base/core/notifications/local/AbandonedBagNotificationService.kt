/*
 * Decides, when a scheduled job runs, whether to remind the user about items left in their
 * shopping bag, and posts that reminder as a system notification. onStartJob first gates on app
 * visibility, a remote config flag, a grace period since the last reminder and an hour window,
 * then checkForAbandonedBag reads when the bag was last changed and compares the age with a
 * threshold. If the bag is old enough, the send time is stored and queueNotification picks a
 * random bag image off the main thread before sendNotification builds the notification. Each
 * lookup branches on LegacyApiUtils.useLegacyApi(), reading either local bag transactions and
 * legacy settings or the bag count setting and a remote bag request.
 */
package com.dranelix.android.base.core.notifications.local

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.graphics.Bitmap
import android.net.Uri
import android.widget.Toast

import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat

import androidx.core.content.ContextCompat

import com.firebase.jobdispatcher.JobParameters
import com.firebase.jobdispatcher.JobService
import com.dranelix.android.base.AppContextWrapper
import com.dranelix.android.base.NapApplication
import com.dranelix.android.base.R
import com.dranelix.android.base.core.database.manager.ItemSyncManager
import com.dranelix.android.base.utils.ApplicationResourceUtils
import com.dranelix.android.base.utils.ApplicationUtils
import com.dranelix.android.base.utils.ImageUtils
import com.dranelix.android.base.utils.LegacyApiUtils
import com.dranelix.android.base.utils.NotificationUtils
import com.dranelix.android.base.utils.OnBitmapLoadedListener
import com.dranelix.android.base.utils.RemoteConfigUtils
import com.dranelix.android.base.utils.StringUtils
import com.dranelix.android.base.utils.UpdateConfigurationUtils
import com.dranelix.android.base.utils.extensions.isNotNullOrBlank
import com.dranelix.android.base.utils.extensions.isNotNullOrEmpty
import com.dranelix.api.client.lad.client.ImageUrlFactory
import com.dranelix.core.L
import com.dranelix.persistence.database.ormlite.pojo.LocalBagTransaction
import com.dranelix.persistence.settings.AbbaNotificationTimeAppSetting
import com.dranelix.persistence.settings.BagCountAppSetting
import com.dranelix.persistence.settings.BagLastModifiedAppSetting
import com.dranelix.persistence.settings.LanguageNewAppSetting
import com.dranelix.persistence.settings.UserAppSetting
import com.dranelix.persistence.settings.legacy.AccountAppSetting
import com.dranelix.persistence.settings.legacy.LanguageOldAppSetting
import com.obrario.wcs.bag.getbag.GetBagFactory

import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.Random

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Jobdispatcher service responsible for checking and notifying abandoned bag.
 */
class AbandonedBagNotificationService: JobService() {

    companion object {}

    /**
     * Filled by the init block during construction, which is before attachBaseContext runs, so the
     * language settings are ready when the base context is wrapped.
     */
    @Inject internal lateinit var accountAppSetting: AccountAppSetting
    @Inject internal lateinit var userAppSetting: UserAppSetting
    @Inject internal lateinit var bagCountAppSetting: BagCountAppSetting
    @Inject internal lateinit var bagLastModifiedAppSetting: BagLastModifiedAppSetting
    @Inject lateinit var languageOldAppSetting: LanguageOldAppSetting
    @Inject lateinit var languageNewAppSetting: LanguageNewAppSetting
    /**
     * Holds the epoch millis of the last reminder; checkBagState writes it and
     * shouldCheckForAbandonedBag subtracts it from the current time for the grace period check.
     */
    @Inject internal lateinit var lastNotificationTime: AbbaNotificationTimeAppSetting
    @Inject internal lateinit var itemSyncManager: ItemSyncManager
    @Inject internal lateinit var getBagFactory: GetBagFactory
    @Inject internal lateinit var imageUrlFactory: ImageUrlFactory

    init {
        NapApplication.getComponent().inject(this)
    }

    /**
     * Returning false tells the dispatcher the job is finished, even though the notification is
     * still built later in a coroutine launched by queueNotification.
     */
    override fun onStartJob(job: JobParameters): Boolean {
        if (shouldCheckForAbandonedBag()) {
            checkForAbandonedBag()
        }
        return false
    }

    override fun onStopJob(job: JobParameters): Boolean {
        return false
    }

    /**
     * The flag lets a caller in a debug build post the reminder even when the bag is younger than
     * the threshold; onStartJob always passes the default false.
     */
    fun checkForAbandonedBag(isForceCheckForAbandon: Boolean = false) {
        L.d(this, "Performing abandoned bag check")
        val notificationText = getRandomNotification()
        checkBagState(notificationText, isForceCheckForAbandon)
    }

    /**
     * Nothing happens when whenWasBagLastModified returns null, which covers an empty bag. The
     * threshold string is parsed as a Long of milliseconds, so a non-numeric value throws
     * NumberFormatException. If it were 3600000 and the bag changed two hours ago, the age 7200000
     * exceeds it and the reminder is sent.
     */
    private fun checkBagState(notificationText: String, isForceCheckForAbandon: Boolean) {
        val bagLastModifiedDate: Date? = whenWasBagLastModified()
        bagLastModifiedDate?.let {
            val thresholdInMillis = getAvailableResources().getString(R.string.abandoned_bag_time_threshold).toLong()
            val currentDateInMillis = System.currentTimeMillis()
            val exceedsThreshold = (currentDateInMillis - it.time) > thresholdInMillis

            if (exceedsThreshold) {
                L.d(this, "Abandoned basket detected, sending notification")
                // Stored before queueing so the next run's grace period counts from this send,
                // even if image loading never calls back.
                lastNotificationTime.save(currentDateInMillis)
                queueNotification(notificationText)
            } else if (isForceCheckForAbandon && ApplicationUtils.isDebug()) {
                Toast.makeText(getAvailableApplicationContext(), "Within the threshold, still sending notification", Toast.LENGTH_SHORT).show()
                L.d(this, "Abandoned basket forcefully detected, sending notification")
                lastNotificationTime.save(currentDateInMillis)
                queueNotification(notificationText)
            }
        }
    }

    private fun queueNotification(notificationText: String) {
        // The bag image is fetched on Dispatchers.Default because the non-legacy path runs a
        // blocking request. The notification is then built back on the main thread.
        GlobalScope.launch(Dispatchers.Main) {
            val imageUrl = withContext(Dispatchers.Default) {
                try {
                    getRandomBagImageUrl() ?: ""
                } catch (e: Exception) {
                    L.d(this, "Could not pick a random image from bag: $e")
                    null
                }
            }

            if (imageUrl != null) {
                L.d(this, "Attempting to load bag image")
                ImageUtils.loadIntoBitmap(imageUrl, object : OnBitmapLoadedListener {
                    // The notification is sent only from this callback, so on this path it depends
                    // on the loader reporting a loaded bitmap.
                    override fun onBitmapLoaded(bitmap: Bitmap) {
                        sendNotification(notificationText, bitmap)
                    }
                })
            } else {
                L.d(this, "Image URL was null, using bundled resource")
                sendNotification(notificationText)
            }
        }
    }

    private fun whenWasBagLastModified(): Date? {
        // The legacy path reads locally stored bag transactions. The other path trusts the cached
        // item count and last-modified settings without contacting the server.
        if (LegacyApiUtils.useLegacyApi()) {
            val bagContents = itemSyncManager.getBagTransactions(false)
            return when {
                bagContents.isEmpty() -> {
                    L.d(this, "Bag is empty")
                    // When bag is empty we don't want to know when it is modified.
                    null
                }
                else -> {
                    // Yields the latest creationDate among the transactions dated after the
                    // epoch; Date(0) if there is none.
                    var latestDate = Date(0)
                    val orderedBag = mutableListOf<LocalBagTransaction>()

                    bagContents.forEach {
                        if (it.creationDate.after(latestDate))
                            orderedBag.add(it)
                    }

                    orderedBag.maxOfOrNull { it.creationDate }?.let { latestDate = it }

                    latestDate
                }
            }
        } else {
            val itemsInBag: Int? = bagCountAppSetting.get()
            return when {
                // A null or zero count counts as an empty bag, so the stored date is ignored even
                // if present.
                itemsInBag != null && itemsInBag > 0 -> bagLastModifiedAppSetting.get()
                // When bag is empty we don't want to know when it is modified.
                else -> null
            }
        }
    }

    /**
     * Chooses one bag item at random and returns a URL for its image. Legacy builds the URL from
     * the product id. Otherwise the bag is requested synchronously, a random order item's first
     * colour is used, and images sized for the notification large icon width are preferred. The
     * colour's first raw image is the fallback. A failed response, a missing body or a missing
     * colour gives null.
     */
    private fun getRandomBagImageUrl(): String? {
        return when {
            LegacyApiUtils.useLegacyApi() -> {
                val bagTransactions = itemSyncManager.getBagTransactions(false)
                val randomItem = bagTransactions[Random().nextInt(bagTransactions.size)].item
                ImageUtils.getImageUrl(imageUrlFactory, randomItem.productId)
            }
            else -> {
                val apiResponse = getBagFactory.createRequest().execute()
                val body = apiResponse.body()
                return when {
                    apiResponse.isSuccessful && body != null -> body.orderItems[Random().nextInt(body.orderItems.size)].productDetails?.colours?.firstOrNull()?.let { colour ->
                        val finalImages = ImageUtils.getFinalImages(colour,
                                getAvailableResources().getDimensionPixelSize(android.R.dimen.notification_large_icon_width))

                        return when {
                            finalImages.firstOrNull()?.url.isNotNullOrEmpty() -> {
                                finalImages.firstOrNull()?.url
                            }
                            else -> {
                                colour.images.firstOrNull()?.url
                            }
                        }
                    }
                    else -> null
                }
            }
        }
    }

    /**
     * A null bagImage leaves the large icon unset. Tapping the notification opens the shopping bag
     * URL in whatever handles ACTION_VIEW.
     */
    private fun sendNotification(notificationText: String, bagImage: Bitmap? = null) {
        val resources = getAvailableResources()
        val contentBigText = NotificationCompat.BigTextStyle()
                .setBigContentTitle(resources.getString(R.string.app_name))
                .bigText(notificationText)

        val context = getAvailableApplicationContext()
        val builder = NotificationCompat.Builder(context, NotificationUtils.getNotificationChannelAbba())
                .setAutoCancel(true)
                .setContentTitle(resources.getString(R.string.app_name))
                .setContentText(notificationText)
                .setColor(ContextCompat.getColor(context, R.color.brand_dark))
                .setSmallIcon(R.drawable.ic_notification)
                .setLargeIcon(bagImage)
                .setStyle(contentBigText)

        val viewBagUrl = resources.getString(R.string.shopping_bag_url)
        val shoppingBagUrlIntent = Intent(Intent.ACTION_VIEW, Uri.parse(viewBagUrl))
        // Request code 1 with FLAG_UPDATE_CURRENT reuses one pending intent across reminders and
        // refreshes its contents rather than creating a new one each time.
        val resultPendingIntent = PendingIntent.getActivity(context,
                1,
                shoppingBagUrlIntent,
                PendingIntent.FLAG_UPDATE_CURRENT
        )
        builder.setContentIntent(resultPendingIntent)

        val notificationId = 1
        val notificationManager = NotificationManagerCompat.from(context)

        // Using the fixed id 1 and cancelling first means at most one reminder is shown, and each
        // new one replaces the last.
        notificationManager.cancel(notificationId)
        notificationManager.notify(notificationId, builder.build())
    }

    /**
     * Returns false while the app is in the foreground or when the abba_notification remote flag
     * is off, with off as the default.
     */
    private fun shouldCheckForAbandonedBag(): Boolean {
        L.d(this, "Checking if should check for abandoned bag")
        val resources = getAvailableResources()
        val abandonedGracePeriodMillis: Long = resources.getString(R.string.abandoned_bag_grace_period).toLong()
        val abandonedBagLowerHour = resources.getInteger(R.integer.abandoned_bag_hour_lower_limit)
        val abandonedBagUpperHour = resources.getInteger(R.integer.abandoned_bag_hour_upper_limit)
        val calendar = Calendar.getInstance()
        val lastNotificationInMills = lastNotificationTime.get()

        val isAppInForeground = ApplicationResourceUtils.isAppInForeground()
        if (isAppInForeground || !RemoteConfigUtils.getBoolean("abba_notification", false)) {
            return false
        }
        val elapsedTime = calendar.timeInMillis - lastNotificationInMills
        val isGracePeriodValid = elapsedTime > abandonedGracePeriodMillis
        // Both bounds are exclusive. With a lower limit of 9 and an upper limit of 21, only hours
        // 10 to 20 pass.
        val isWithinAppropriateHours = calendar.get(Calendar.HOUR_OF_DAY) > abandonedBagLowerHour && calendar.get(Calendar.HOUR_OF_DAY) < abandonedBagUpperHour

        return isGracePeriodValid && isWithinAppropriateHours
    }

    /**
     * A personalised text is used only when a logged-in first name exists. The ::first_name::
     * placeholder in a randomly chosen entry is replaced, and emoji markup is converted. Otherwise
     * a random entry from the anonymous array is used.
     */
    private fun getRandomNotification(): String {
        val resources = getAvailableResources()
        val namedNotifications = resources.getStringArray(R.array.abandoned_bag_notification_text)

        if (namedNotifications.isNotEmpty() && getLoggedUser() != null) {
            val random = Random()
            val randomIndex = random.nextInt(namedNotifications.size)

            val notification = namedNotifications[randomIndex]
            return StringUtils.replaceEmojis(notification.replace("::first_name::", getLoggedUser()
                    ?: ""))
        }

        val anonymousNotifications = resources.getStringArray(R.array.abandoned_bag_notification_text_anonymous)
        return StringUtils.replaceEmojis(anonymousNotifications[Random().nextInt(anonymousNotifications.size)])
    }

    private fun getLoggedUser(): String? {
        return if (LegacyApiUtils.useLegacyApi()) {
            accountAppSetting.get()?.firstName
        } else {
            userAppSetting.get()?.firstName
        }
    }

    /**
     * Applies the saved language to this service. It updates the application configuration and
     * wraps the incoming context with that locale. With no stored or blank language, the base
     * context is used as is.
     */
    @Suppress("DEPRECATION")
    override fun attachBaseContext(newBase: Context?) {
        getLanguageFromAppSetting().run {
            when {
                isNotNullOrBlank() -> {
                    val locale = Locale(this)
                    UpdateConfigurationUtils.update(getAvailableApplicationContext(), locale)
                    super.attachBaseContext(AppContextWrapper.wrap(newBase, locale))
                }
                else -> super.attachBaseContext(newBase)
            }
        }
    }

    private fun getLanguageFromAppSetting(): String? =
            if (LegacyApiUtils.useLegacyApi()) {
                languageOldAppSetting.get().iso
            } else {
                languageNewAppSetting.get()?.iso
            }

    /**
     * Before a base context is attached, reading resources throws, so the application-wide
     * resources from ApplicationResourceUtils are used instead.
     */
    private fun getAvailableResources(): Resources = runCatching { resources }.getOrDefault(ApplicationResourceUtils.resources)

    /**
     * Prefers the Application object, then this service's applicationContext, then the static
     * context from ApplicationResourceUtils. hasApplicationContext is null only when reading
     * applicationContext throws, as it can before attachBaseContext completes, and only then is
     * the static context used.
     */
    private fun getAvailableApplicationContext(): Context {
        val hasApplicationContext = runCatching { applicationContext != null }.getOrNull()
        return when {
            application != null -> application
            hasApplicationContext != null -> applicationContext
            else -> ApplicationResourceUtils.appContext
        }
    }
}
