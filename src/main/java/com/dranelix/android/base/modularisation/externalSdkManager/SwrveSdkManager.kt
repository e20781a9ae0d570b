/*
 * Sets up the Swrve SDK when the base class's shouldInitialiseSDK() allows it, and records the
 * outcome in swrveInitializedAppSetting. The config sets language, the EU stack, a notification
 * channel and an in-app message listener. The listener goes through onInAppAction, which maps each
 * message action to one analytics event builder. Every event passes through addToQueue into
 * trackerQueue. Two collectors started in init read that queue: the very first event is tracked at
 * once, and every later one is debounced before it reaches analyticsTracker.
 */
package com.dranelix.android.base.modularisation.externalSdkManager

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.os.Build
import android.util.Log
import android.widget.Toast
import androidx.core.content.ContextCompat
import com.dranelix.analytics.TrackerFacade
import com.dranelix.analytics.models.AnalyticsEvent
import com.dranelix.analytics.models.messaging.CopyPromoCodeFromInAppMessageParams
import com.dranelix.analytics.models.messaging.OpenInAppMessageParams
import com.dranelix.analytics.models.messaging.RejectInAppMessageParams
import com.dranelix.analytics.models.messaging.ViewInAppMessageParams
import com.dranelix.android.base.R
import com.dranelix.android.base.modularisation.trackingConsents.TrackingConsentsInitializer
import com.dranelix.android.base.ui.bottomnavigation.activity.BottomNavigationActivity
import com.dranelix.android.base.utils.ViewUtils
import com.dranelix.core.L
import com.dranelix.core.Schedulers
import com.dranelix.core.Swrve
import com.dranelix.core.coroutines.debounceAfterFirst
import com.dranelix.core.utils.ApplicationUtils.appContext
import com.dranelix.core.utils.ApplicationUtils.application
import com.dranelix.domain.language.LanguageManager
import com.dranelix.persistence.settings.CountryNewAppSetting
import com.dranelix.persistence.settings.SwrveInitializedAppSetting
import com.dranelix.persistence.settings.UserAppSetting
import com.swrve.sdk.SwrveSDK
import com.swrve.sdk.SwrveNotificationConfig
import com.swrve.sdk.messaging.SwrveMessageButtonDetails
import com.swrve.sdk.messaging.SwrveMessageDetails
import com.swrve.sdk.messaging.SwrveInAppMessageListener
import com.swrve.sdk.config.SwrveConfig
import com.swrve.sdk.config.SwrveInAppMessageConfig
import com.swrve.sdk.config.SwrveStack
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.launch

/**
 * Resolves to "SwrveSdkManager" through reflection on the class.
 */
private val LOG_TAG = SwrveSdkManager::class.java.simpleName

class SwrveSdkManager(
        private val userAppSetting: UserAppSetting,
        private val languageManager: LanguageManager,
        private val swrveInitializedAppSetting: SwrveInitializedAppSetting,
        private val analyticsTracker: TrackerFacade,
        trackingConsentsInitializer: TrackingConsentsInitializer,
        countryNewAppSetting: CountryNewAppSetting,
        schedulers: Schedulers
) : ExternalSDKManager() {

    /**
     * These values are read once, at construction, so they stay fixed for the life of this
     * instance even if consents or the stored country change later.
     */
    override val sdkType: ExternalSDKType = ExternalSDKType.SWERVE
    override val isCountryEligible = trackingConsentsInitializer.isCountryEligible()
    override val isCountryInitialised = countryNewAppSetting.exists()
    override val isOptOutWithoutConsents = trackingConsentsInitializer.isOptOutWithoutConsents()

    /**
     * Runs both queue collectors and every emit launched by addToQueue on the io dispatcher.
     */
    private val coroutineScope = CoroutineScope(schedulers.io)
    /**
     * With replay 0, only collectors already subscribed see an event. The one extra slot with
     * DROP_OLDEST means emit never suspends: when the slot is still full, the oldest unconsumed
     * event is discarded.
     */
    private val trackerQueue = MutableSharedFlow<AnalyticsEvent>(
            replay = 0,
            extraBufferCapacity = 1,
            onBufferOverflow = BufferOverflow.DROP_OLDEST
    )

    init {
        // Swrve In-App Message actions (Delegate) may be triggered twice.
        //  The first event is tracked right away; later ones are debounced
        //  to avoid emitting duplicate in-app messaging events.
        trackerQueue
                .take(1)
                .onEach(::trackEvent)
                .flowOn(schedulers.io)
                .launchIn(coroutineScope)

        // drop(1) pairs with take(1) above, so each event is handled by exactly one collector.
        // "First" means first over this manager's lifetime, not per message: an Impression
        // followed by a Dismiss tracks the Impression at once and sends the Dismiss down the
        // debounced path.
        trackerQueue
                .drop(1)
                .debounceAfterFirst()
                .onEach(::trackEvent)
                .flowOn(schedulers.io)
                .launchIn(coroutineScope)
    }

    /**
     * Launching keeps the SDK callback from waiting on the flow. Separate launches on the io
     * dispatcher have no guaranteed emit order relative to each other.
     */
    private fun addToQueue(event: AnalyticsEvent) {
        coroutineScope.launch { trackerQueue.emit(event) }
    }

    /**
     * The false branch saves false, so the setting reflects whichever decision the latest call
     * made.
     */
    fun init() {
        if (shouldInitialiseSDK()) {
            val swrveAppId = appContext.resources.getInteger(R.integer.swrve_app_id)
            val swrveApiKey = appContext.getString(R.string.swerve_api_key)
            try {
                val languageIso = languageManager.languageIso
                // A null language ISO still yields a Locale instead of failing.
                val locale = Locale(languageIso ?: "")
                val config = SwrveConfig().apply {
                    setLanguage(locale)
                    setSelectedStack(SwrveStack.EU)
                    setNotificationConfig(setupNotificationConfigs())
                    setInAppMessageConfig(setupInAppMessageConfigs())
                }
                // swrveInitializedAppSetting is saved as true only after createInstance returns
                // without throwing.
                SwrveSDK.createInstance(application, swrveAppId, swrveApiKey, config)
                swrveInitializedAppSetting.save(true)
                // identify runs only when a stored user exists; otherwise no identity is sent
                // here.
                userAppSetting.get()?.let { user ->
                    Swrve.identify(user.globalId, user.email)
                }
                L.d(LOG_TAG, "✅ Swrve SDK initialized successfully.")
            } catch (exception: IllegalArgumentException) {
                L.e(LOG_TAG, exception, "❌ Swrve SDK initialization failed.")
            }
        } else {
            swrveInitializedAppSetting.save(false)
        }
    }

    /**
     * Impression, Dismiss, Custom and CopyToClipboard each lead to one tracking call. Only Custom
     * and CopyToClipboard pass the button, whose actionValue fills the URL or promo code field.
     */
    private fun onInAppAction(
            action: SwrveInAppMessageListener.SwrveMessageAction?,
            message: SwrveMessageDetails?,
            button: SwrveMessageButtonDetails?
    ) {
        // Log.d returns an Int, so the chained also blocks run after logging, with tracking queued
        // before the toast.
        when (action) {
            SwrveInAppMessageListener.SwrveMessageAction.Impression ->
                Log.d(LOG_TAG, "📝 In-app message impression.")
                    .also { trackViewInAppMessage(message) }

            SwrveInAppMessageListener.SwrveMessageAction.Dismiss ->
                Log.d(LOG_TAG, "📝 In-app message dismissed.")
                    .also { trackRejectInAppMessage(message) }

            SwrveInAppMessageListener.SwrveMessageAction.Custom ->
                Log.d(LOG_TAG, "📝 In-app message custom action.")
                    .also { trackOpenInAppMessage(message, button) }

            SwrveInAppMessageListener.SwrveMessageAction.CopyToClipboard ->
                Log.d(LOG_TAG, "📝 In-app message copied to clipboard.")
                    .also { trackCopyPromoCodeFromInAppMessage(message, button) }
                    .also {
                        // The confirmation toast is shown from the app context, independently of
                        // whether the event is later tracked.
                        ViewUtils.showToast(
                                appContext,
                                R.string.message_copied_to_clipboard,
                                Toast.LENGTH_SHORT
                        )
                    }

            // A null action is only logged; no event is queued.
            null -> Log.d(LOG_TAG, "❌ Couldn't determine in-app message action.")

            else -> Unit
        }
    }

    /**
     * The background colour is resolved once, when init builds the config. The listener's first
     * argument is ignored.
     */
    private fun setupInAppMessageConfigs(): SwrveInAppMessageConfig {
        return SwrveInAppMessageConfig.Builder()
                .defaultBackgroundColor(
                        ContextCompat.getColor(
                                /* context = */ appContext,
                                /* id = */ R.color.in_app_popup_background,
                        )
                )
                .messageListener { _, action, message, button ->
                    onInAppAction(
                            action = action,
                            message = message,
                            button = button
                    )
                }
                .build()
    }

    /**
     * On API 26 and above, the channel is created and registered with the system before it is
     * handed to the builder. Below that level, null is passed as the channel. Both branches use
     * the same drawable for both icon arguments and the same activity class.
     */
    private fun setupNotificationConfigs(): SwrveNotificationConfig {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val notificationChannel = NotificationChannel(
                    /* id = */ appContext.resources.getString(R.string.notifications_channel_swrve),
                    /* name = */ appContext.resources.getString(R.string.notifications_channel_name_general),
                    /* importance = */ NotificationManager.IMPORTANCE_DEFAULT,
            )
            // When the notification service is unavailable, the channel is not registered but is
            // still passed to the builder.
            appContext.getSystemService(Context.NOTIFICATION_SERVICE)?.let {
                (it as NotificationManager).createNotificationChannel(notificationChannel)
            }
            SwrveNotificationConfig.Builder(
                    R.drawable.ic_shopping_bag,
                    R.drawable.ic_shopping_bag,
                    notificationChannel
            )
                    .activityClass(BottomNavigationActivity::class.java)
                    .build()
        } else {
            SwrveNotificationConfig.Builder(R.drawable.ic_shopping_bag, R.drawable.ic_shopping_bag, null)
                    .activityClass(BottomNavigationActivity::class.java)
                    .build()
        }
    }

    // Analytics handling below

    private fun trackCopyPromoCodeFromInAppMessage(
            message: SwrveMessageDetails?,
            button: SwrveMessageButtonDetails?
    ) {
        // With a null message, campaign is null and, through Kotlin's nullable toString, the title
        // becomes the text "null" rather than null. The other track methods below build their
        // titles the same way.
        val campaign = message?.campaignSubject
        val promoCodeUrl = button?.actionValue
        val promoCodeMessage = message?.messageName.toString()
        val event = AnalyticsEvent.CopyPromoCodeFromInAppMessage(
                CopyPromoCodeFromInAppMessageParams(
                        messageTitle = promoCodeMessage,
                        campaignId = campaign,
                        promoCode = promoCodeUrl
                )
        )
        addToQueue(event)
    }

    /**
     * Called only by the two trackerQueue collectors, so it always runs on the io dispatcher.
     */
    private fun trackEvent(event: AnalyticsEvent) {
        Log.d(LOG_TAG, "📊 Tracking event: $event")
        analyticsTracker.trackEvent(event)
    }

    private fun trackOpenInAppMessage(message: SwrveMessageDetails?, button: SwrveMessageButtonDetails?) {
        val event = AnalyticsEvent.OpenInAppMessage(
                OpenInAppMessageParams(
                        /* messageTitle = */ message?.messageName.toString(),
                        /* campaignId = */ message?.campaignSubject,
                        /* targetUrl = */ button?.actionValue
                )
        )
        addToQueue(event)
    }

    private fun trackRejectInAppMessage(message: SwrveMessageDetails?) {
        val event = AnalyticsEvent.RejectInAppMessage(
                RejectInAppMessageParams(
                        /* messageTitle = */ message?.messageName.toString(),
                        /* campaignId = */ message?.campaignSubject
                )
        )
        addToQueue(event)
    }

    private fun trackViewInAppMessage(message: SwrveMessageDetails?) {
        val event = AnalyticsEvent.ViewInAppMessage(
                ViewInAppMessageParams(
                        /* messageTitle = */ message?.messageName.toString(),
                        /* campaignId = */ message?.campaignSubject
                )
        )
        addToQueue(event)
    }
}
