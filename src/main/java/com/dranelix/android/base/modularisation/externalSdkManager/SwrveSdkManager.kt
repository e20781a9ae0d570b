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
import com.swrve.sdk.c3_2
import com.swrve.sdk.j2_2
import com.swrve.sdk.messaging.e0_2
import com.swrve.sdk.messaging.g0_2
import com.swrve.sdk.messaging.y_2
import hb.e_2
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

    override val sdkType: ExternalSDKType = ExternalSDKType.SWERVE
    override val isCountryEligible = trackingConsentsInitializer.isCountryEligible()
    override val isCountryInitialised = countryNewAppSetting.exists()
    override val isOptOutWithoutConsents = trackingConsentsInitializer.isOptOutWithoutConsents()

    private val coroutineScope = CoroutineScope(schedulers.io)
    /**
     * Emitting never suspends. One slot of extra buffer with DROP_OLDEST means that if a new event
     * arrives before the collectors take the previous one, the older event is discarded. With
     * replay 0, events emitted before the collectors below subscribe are lost.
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

        // Both collectors receive every emission. drop(1) skips the event that the take(1)
        // collector already tracked, so each event goes through exactly one path. The take(1)
        // collector completes after its first event.
        trackerQueue
                .drop(1)
                .debounceAfterFirst()
                .onEach(::trackEvent)
                .flowOn(schedulers.io)
                .launchIn(coroutineScope)
    }

    private fun addToQueue(event: AnalyticsEvent) {
        // A separate coroutine keeps the SDK callback from suspending. Separate launches on the io
        // scheduler don't guarantee that events are emitted in the order they were queued.
        coroutineScope.launch { trackerQueue.emit(event) }
    }

    fun init() {
        // When the SDK must not start, the flag is still saved as false, so it always reflects the
        // decision made by the latest call.
        if (shouldInitialiseSDK()) {
            val swrveAppId = appContext.resources.getInteger(R.integer.swrve_app_id)
            val swrveApiKey = appContext.getString(R.string.swerve_api_key)
            // Only IllegalArgumentException is caught here; any other exception propagates to the
            // caller.
            try {
                val languageIso = languageManager.languageIso
                val locale = Locale(languageIso ?: "")
                val config = hb.a_2().apply {
                    I(locale)
                    K(e_2.EU)
                    J(setupNotificationConfigs())
                    H(setupInAppMessageConfigs())
                }
                c3_2.m(application, swrveAppId, swrveApiKey, config)
                // Reached only if the SDK call above returned without throwing.
                swrveInitializedAppSetting.save(true)
                // A user is identified only when one is stored; otherwise the session stays
                // unidentified.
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

    private fun onInAppAction(
            action: y_2.a_2?,
            message2: g0_2?,
            button: e0_2?
    ) {
        // Only these four actions produce analytics events. A null action is only logged, and any
        // other action is ignored.
        when (action) {
            y_2.a_2.Impression ->
                Log.d(LOG_TAG, "📝 In-app message impression.")
                    .also { trackViewInAppMessage(message2) }

            y_2.a_2.Dismiss ->
                Log.d(LOG_TAG, "📝 In-app message dismissed.")
                    .also { trackRejectInAppMessage(message2) }

            y_2.a_2.Custom ->
                Log.d(LOG_TAG, "📝 In-app message custom action.")
                    .also { trackOpenInAppMessage(message2, button) }

            // Besides tracking, a copy action shows a short confirmation toast on the application
            // context.
            y_2.a_2.CopyToClipboard ->
                Log.d(LOG_TAG, "📝 In-app message copied to clipboard.")
                    .also { trackCopyPromoCodeFromInAppMessage(message2, button) }
                    .also {
                        ViewUtils.showToast(
                                appContext,
                                R.string.message_copied_to_clipboard,
                                Toast.LENGTH_SHORT
                        )
                    }

            null -> Log.d(LOG_TAG, "❌ Couldn't determine in-app message action.")

            else -> Unit
        }
    }

    private fun setupInAppMessageConfigs(): hb.d_2 {
        return hb.d_2.b_2()
                .i(
                        ContextCompat.getColor(
                                /* context = */ appContext,
                                /* id = */ R.color.in_app_popup_background,
                        )
                )
                .j { _, action, message2, button ->
                    onInAppAction(
                            action = action,
                            message2 = message2,
                            button = button
                    )
                }
                .h()
    }

    private fun setupNotificationConfigs(): j2_2 {
        // NotificationChannel requires API 26 (O). Older versions get the same icons with a null
        // channel.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val notificationChannel = NotificationChannel(
                    /* id = */ appContext.resources.getString(R.string.notifications_channel_swrve),
                    /* name = */ appContext.resources.getString(R.string.notifications_channel_name_general),
                    /* importance = */ NotificationManager.IMPORTANCE_DEFAULT,
            )
            // If the notification service is unavailable, the channel is not registered but is
            // still passed to the config. Creating a channel whose id already exists does not
            // fail.
            appContext.getSystemService(Context.NOTIFICATION_SERVICE)?.let {
                (it as NotificationManager).createNotificationChannel(notificationChannel)
            }
            j2_2.b_2(
                    R.drawable.ic_shopping_bag,
                    R.drawable.ic_shopping_bag,
                    notificationChannel
            )
                    .i(BottomNavigationActivity::class.java)
                    .j()
        } else {
            j2_2.b_2(R.drawable.ic_shopping_bag, R.drawable.ic_shopping_bag, null)
                    .i(BottomNavigationActivity::class.java)
                    .j()
        }
    }

    // Analytics handling below

    private fun trackCopyPromoCodeFromInAppMessage(
            message: g0_2?,
            button: e0_2?
    ) {
        val campaign = message?.b()
        val promoCodeUrl = button?.a()
        // Calling toString() on a null value yields the text "null", so promoCodeMessage is never
        // null even when message is. The other track methods share this behaviour.
        val promoCodeMessage = message?.a().toString()
        val event = AnalyticsEvent.CopyPromoCodeFromInAppMessage(
                CopyPromoCodeFromInAppMessageParams(
                        campaign = campaign,
                        promoCodeMessage = promoCodeMessage,
                        promoCodeUrl = promoCodeUrl
                )
        )
        addToQueue(event)
    }

    /**
     * Called from the queue collectors, so it runs on the io scheduler rather than on the SDK's
     * callback thread.
     */
    private fun trackEvent(event: AnalyticsEvent) {
        Log.d(LOG_TAG, "📊 Tracking event: $event")
        analyticsTracker.trackEvent(event)
    }

    private fun trackOpenInAppMessage(message: g0_2?, button: e0_2?) {
        val event = AnalyticsEvent.OpenInAppMessage(
                OpenInAppMessageParams(
                        campaign = message?.b(),
                        promoCodeMessage = message?.a().toString(),
                        promoCodeUrl = button?.a()
                )
        )
        addToQueue(event)
    }

    private fun trackRejectInAppMessage(message: g0_2?) {
        val event = AnalyticsEvent.RejectInAppMessage(
                RejectInAppMessageParams(
                        campaign = message?.b(),
                        promoCodeMessage = message?.a().toString()
                )
        )
        addToQueue(event)
    }

    private fun trackViewInAppMessage(message: g0_2?) {
        val event = AnalyticsEvent.ViewInAppMessage(
                ViewInAppMessageParams(
                        campaign = message?.b(),
                        promoCodeMessage = message?.a().toString()
                )
        )
        addToQueue(event)
    }
}
