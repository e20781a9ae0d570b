/*
 * Keeps the app's two notification channels, the stored notification preference and push
 * registration in step. updateNotificationPreferences saves the enabled channel ids, recreates
 * both channels at the matching importance and then calls registerPushProviders, whose permission
 * check reads the preference just saved. Channel checks combine the system-wide switch with
 * per-channel importance on API 26+, and with the stored preference below that. The companion
 * records the most recently constructed instance in init, so static helpers such as
 * isNotificationChannelEnabledBySystem work only after one has been built.
 */
package com.dranelix.android.base.utils

import android.app.NotificationChannel
import android.content.Context
import android.os.Build
import androidx.core.app.NotificationManagerCompat
import com.google.firebase.messaging.FirebaseMessaging
import com.dranelix.android.base.NapApplication
import com.dranelix.android.base.R
import com.dranelix.android.base.core.notifications.local.AbandonedBagManager
import com.dranelix.android.base.modularisation.externalSdkManager.FirebaseMessagingSdkManager
import com.dranelix.core.L
import com.dranelix.core.extensions.cancelAndCreate
import com.dranelix.core.extensions.isNotNullOrEmpty
import com.dranelix.core.extensions.toScope
import com.dranelix.core.utils.ApplicationUtils
import com.dranelix.core.utils.ApplicationUtils.appContext
import com.dranelix.persistence.models.NotificationPreference
import com.dranelix.persistence.settings.NotificationPreferenceAppSetting
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

class NotificationUtils constructor(
    private val notificationPreferenceAppSetting: NotificationPreferenceAppSetting,
    private val firebaseMessagingSdkManager: FirebaseMessagingSdkManager,
) {

    /** The form the app's UtilsModule builds: the two dependencies come from the application component. */
    constructor() : this(
        NapApplication.getComponent().getNotificationPreferenceAppSetting(),
        NapApplication.getComponent().getFirebaseMessagingSdkManager()
    )

    companion object {
        private const val NOTIFICATION_TAG = "NOTIFICATION"
        // createNotificationChannels deletes a channel whose id equals this value or whose name
        // matches one of INVALID_CHANNEL_NAMES, both ignoring case.
        private const val INVALID_CHANNEL_ID = "general_notifications"
        private val INVALID_CHANNEL_NAMES = listOf("general", "qualtrics feedback requests")
        const val NOTIFICATION_URL_KEY = "custom_url"

        // Callers without an instance read these through the class.
        fun getNotificationChannelAbba() = appContext.getString(R.string.notifications_channel_abba)

        // Reflects the app-wide notification switch in system settings, not the state of any
        // single channel.
        fun areNotificationEnabledBySystem() = NotificationManagerCompat
            .from(ApplicationUtils.appContext).areNotificationsEnabled()

        // Every constructor call overwrites this field, so getInstance returns the latest instance
        // and throws IllegalStateException before the first one exists.
        private var instance: NotificationUtils? = null

        /** The one instance, recorded when the app's DI builds it. */
        @JvmStatic
        fun getInstance(): NotificationUtils =
            checkNotNull(instance) { "NotificationUtils is used before the app's DI built it" }

        // The channel ids and the channel check in the static form the drawer and receivers use.
        val notificationChannelGeneral: String get() = appContext.getString(R.string.notifications_channel_swrve)

        // JvmName keeps this getter off the JVM name getNotificationChannelAbba, which the
        // function of that name already holds.
        @get:JvmName("notificationChannelAbbaValue")
        val notificationChannelAbba: String get() = getNotificationChannelAbba()

        val notificationChannelDelivery: String get() = appContext.getString(R.string.notifications_channel_delivery)

        fun isNotificationChannelEnabledBySystem(channel: String) = getInstance().isNotificationChannelEnabledBySystem(channel)
    }

    init {
        instance = this
    }

    /**
     * Owns the coroutine launched by registerPushProviders; it is passed to cancelAndCreate before
     * each new launch.
     */
    private var job: Job = SupervisorJob()

    private fun isFirebaseMessagingEnabled() = firebaseMessagingSdkManager.isFirebaseMessagingEnabled()

    // Set "importance" value to NotificationManager.IMPORTANCE_NONE to disable channel
    private fun refreshNotificationsChannel(importance: Int) {
        // Create the NotificationChannel, but only on API 26+
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Used both for first creation and for later updates with the same two ids; the
            // general channel uses the swrve string resource as its id.
            with (NotificationManagerCompat.from(ApplicationUtils.appContext)) {
                createNotificationChannel(
                    NotificationChannel(
                        getNotificationChannelSwrve(),
                        appContext.getString(R.string.notifications_channel_name_general),
                        importance
                    )
                )
                createNotificationChannel(
                    NotificationChannel(
                        getNotificationChannelAbba(),
                        appContext.getString(R.string.notifications_channel_name_abba),
                        importance
                    )
                )
                L.d(NOTIFICATION_TAG, "Notification channels updated")
            }
        }
    }

    private fun registerFirebaseCM() {
        // Only debug builds with Firebase Messaging enabled subscribe to the debug topic. A
        // failure is logged and not rethrown, so the coroutine still goes on to the abandoned bag
        // update.
        if (ApplicationUtils.isDebug()) {
            if (isFirebaseMessagingEnabled()) {
                try {
                    FirebaseMessaging.getInstance()
                        .subscribeToTopic("debug")
                } catch (e: Exception) {
                    L.e(NOTIFICATION_TAG, Throwable("Unable to subscribe/unsubscribe to Firebase"))
                }
            }
        }
    }

    private fun storeNotificationPreferences(isOnLegacy: Boolean) {
        notificationPreferenceAppSetting.save(
            NotificationPreference()
                .also {
                    // Enabling stores both channel ids; disabling stores an empty set, which
                    // areNotificationsEnabled then reads as off.
                    it.enabledNotifications =
                        if (isOnLegacy) setOf(getNotificationChannelSwrve(), getNotificationChannelAbba()) else hashSetOf()
                })
    }

    /**
     * True only when both the abba and the swrve channels pass the system check.
     */
    fun areChannelsEnabled() = listOf(getNotificationChannelAbba(), getNotificationChannelSwrve()).all {
        isNotificationChannelEnabledBySystem(it)
    }

    fun areNotificationEnabledBySystem() = Companion.areNotificationEnabledBySystem()

    /**
     * A missing preference and an empty channel set both count as disabled.
     */
    fun areNotificationsEnabled() =
        notificationPreferenceAppSetting.get()?.enabledNotifications.isNotNullOrEmpty()

    /**
     * Requires both the system switch and the stored preference; if either is off,
     * registerPushProviders skips its work.
     */
    fun areNotificationsPermissionGranted() = areNotificationEnabledBySystem() && areNotificationsEnabled()

    /**
     * Delete invalid channels
     * Only applies for android >= 8
     */
    fun createNotificationChannels() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Create the NotificationChannel, but only on API 26+
            with (NotificationManagerCompat.from(ApplicationUtils.appContext)) {
                // Both channels are recreated at default importance before the clean-up, so they
                // exist even if reading the channel list below fails.
                refreshNotificationsChannel(NotificationManagerCompat.IMPORTANCE_DEFAULT)

                // Delete invalid channels
                try {
                    // A NullPointerException while reading the channel list is treated as an empty
                    // list, so nothing is deleted.
                    notificationChannels
                } catch (e: NullPointerException) {
                    listOf()
                }.forEach {
                    if (INVALID_CHANNEL_NAMES.any { name -> it.name.toString().equals(name, true) } ||
                        it.id.equals(INVALID_CHANNEL_ID, true)) {
                        deleteNotificationChannel(it.id)
                    }
                }
            }
        }
    }

    fun getNotificationChannelAbba() = Companion.getNotificationChannelAbba()

    fun getNotificationChannelSwrve() = appContext.getString(R.string.notifications_channel_swrve)

    // The channel ids as properties, the form the view models read.
    @get:JvmName("notificationChannelAbbaValue")
    val notificationChannelAbba: String get() = getNotificationChannelAbba()

    @get:JvmName("notificationChannelSwrveValue")
    val notificationChannelSwrve: String get() = getNotificationChannelSwrve()

    fun isNotificationChannelEnabledBySystem(channel: String): Boolean {
        return when {
            !areNotificationEnabledBySystem() -> false
            else -> with(NotificationManagerCompat.from(ApplicationUtils.appContext)) {
                // On API 26+, a channel that does not exist gives null here, and null differs from
                // IMPORTANCE_NONE, so a missing channel counts as enabled.
                val notificationChannel = getNotificationChannel(channel)
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    notificationChannel?.importance != NotificationManagerCompat.IMPORTANCE_NONE
                }
                else {
                    // In Android < O we check whether the user has notifications enabled
                    this@NotificationUtils.areNotificationsEnabled()
                }
            }
        }
    }

    /**
     * Registers the Firebase Cloud Messaging debug topic and updates the abandoned bag manager
     */
    fun registerPushProviders(isPlayServicesAvailable: Boolean = ApplicationUtils.isPlayServicesAvailable()) {
        // Only when notification permission is granted
        if (areNotificationsPermissionGranted()) {
            // The job is swapped for the one cancelAndCreate returns before each launch, and the
            // work runs on the IO dispatcher.
            job = job.cancelAndCreate()
            job.toScope().launch(Dispatchers.IO) {
                registerFirebaseCM()
                // The abandoned bag manager gets Play Services availability and whether the abba
                // channel passes the system check at the moment the coroutine runs.
                AbandonedBagManager.updateAbandonedBagManager(
                    isPlayServicesAvailable,
                    isNotificationChannelEnabledBySystem(getNotificationChannelAbba())
                )
            }
        }
    }

    fun updateNotificationPreferences(enable: Boolean) {
        // The preference must be saved first, because registerPushProviders checks it and returns
        // early when it is empty.
        storeNotificationPreferences(enable)
        refreshNotificationsChannel(
            if (enable) NotificationManagerCompat.IMPORTANCE_DEFAULT else NotificationManagerCompat.IMPORTANCE_NONE
        )
        // Subscribe to Firebase CM flow (VM)
        registerPushProviders(ApplicationUtils.isPlayServicesAvailable())
    }

    fun updateNotificationsName(context: Context) {
        // Updated notification channel name
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            with (NotificationManagerCompat.from(ApplicationUtils.appContext)) {
                // Only the two known channel ids are renamed, each with a string from the given
                // context; any other channel is left as it is.
                notificationChannels.forEach {
                    when (it.id) {
                        getNotificationChannelSwrve() -> context.getString(R.string.notifications_channel_name_general)
                        getNotificationChannelAbba() -> context.getString(R.string.notifications_channel_name_abba)
                        else -> null
                    }?.let { newName ->
                        it.name = newName
                        // The new name takes effect only once the channel is passed back to
                        // createNotificationChannel.
                        createNotificationChannel(it)
                    }
                }
            }
        }
    }
}
