package com.dranelix.android.base.modularisation.debug.domain

import com.dranelix.android.base.R
import com.dranelix.android.base.modularisation.trackingConsents.TrackingConsentsInitializer
import com.dranelix.android.base.ui.viewtag.drawer.NavigationDrawerItem
import com.dranelix.android.base.utils.CoreMediaCacheUtils
import com.dranelix.android.base.utils.ViewType
import com.dranelix.android.base.utils.VisualSearchUtils
import com.dranelix.android.base.utils.extensions.orZero
import com.dranelix.api.client.core.env.Brand
import com.dranelix.core.extensions.isNotNullOrEmpty
import com.dranelix.core.utils.FeatureToggleUtils
import com.dranelix.domain.session.repository.SessionHandler
import com.dranelix.persistence.extensions.UserSegment
import com.dranelix.persistence.extensions.userSegments
import com.dranelix.persistence.settings.CMCategoriesPageOverrideAppSetting
import com.dranelix.persistence.settings.CMFutureDateAppSetting
import com.dranelix.persistence.settings.CMHomepageOverrideAppSetting
import com.dranelix.persistence.settings.DebugCategoryCountAppSetting
import com.dranelix.persistence.settings.DebugConfigurationAppSetting
import com.dranelix.persistence.settings.DebugLoyaltyTierExpansionAppSetting
import com.dranelix.persistence.settings.DebugPlpFilterAppSetting
import com.dranelix.persistence.settings.DebugSubcategoriesAppSetting
import com.dranelix.persistence.settings.DebugWishListAlertsMarkAsSeenAppSetting
import com.dranelix.persistence.settings.EnvironmentAppSetting
import com.dranelix.persistence.settings.FitAnalyticsNonProdSetting
import com.dranelix.persistence.settings.LeakCanarySetting
import com.dranelix.persistence.settings.SessionCounterAppSetting
import com.dranelix.persistence.settings.UserAppSetting
import com.dranelix.persistence.settings.UserDebugSegmentsAppSetting
import com.obrario.tracking.sdk.factory.TrackingConsentsFactory

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * Builds the rows of the debug menu from the current settings, toggles, session and brand. Every
 * value is read when invoke() runs, so rows reflect the state at that moment and are not refreshed
 * afterwards.
 */
class GetDebugOptionsUseCase(
    private val environmentAppSetting: EnvironmentAppSetting,
    private val cmFutureDateAppSetting: CMFutureDateAppSetting,
    private val cmHomepageOverrideAppSetting: CMHomepageOverrideAppSetting,
    private val cmCategoriesPageOverrideAppSetting: CMCategoriesPageOverrideAppSetting,
    private val leakCanarySetting: LeakCanarySetting,
    private val debugSubcategoriesAppSetting: DebugSubcategoriesAppSetting,
    private val debugCategoryCountAppSetting: DebugCategoryCountAppSetting,
    private val userAppSetting: UserAppSetting,
    private val userDebugSegmentsAppSetting: UserDebugSegmentsAppSetting,
    private val debugConfigurationAppSetting: DebugConfigurationAppSetting,
    private val sessionCounterAppSetting: SessionCounterAppSetting,
    private val fitAnalyticsAppNonProdSetting: FitAnalyticsNonProdSetting,
    private val debugPlpFilterAppSetting: DebugPlpFilterAppSetting,
    private val debugWishListAlertsMarkAsSeenAppSetting: DebugWishListAlertsMarkAsSeenAppSetting,
    private val debugLoyaltyTierExpansionAppSetting: DebugLoyaltyTierExpansionAppSetting,
    private val changeHttpLoggingUseCase: ChangeHttpLoggingUseCase,
    private val trackingConsentsInitializer: TrackingConsentsInitializer,
    private val sessionHandler: SessionHandler,
    private val coreMediaCacheUtils: CoreMediaCacheUtils,
    private val visualSearchUtils: VisualSearchUtils,
    private val brand: Brand,
) {

    /**
     * Pattern for the CoreMedia future-date subtitle: two-digit day, a dot, two-digit month, a
     * dot, a space, then the four-digit year.
     */
    private val dateFormat = "dd.MM. yyyy"

    /**
     * Returns a new list on every call. Rows appear in the order they are added, and the
     * conditional rows are left out entirely rather than disabled.
     */
    operator fun invoke(): List<NavigationDrawerItem> {
        val items = mutableListOf<NavigationDrawerItem>()

        // The environment picker depends on a feature toggle. When it is off, the current
        // environment is not shown anywhere in this list.
        if (FeatureToggleUtils.enableEnvironmentAppSetting()) {
            items.add(
                NavigationDrawerItem(
                    type = ViewType.CHANGE_ENVIRONMENT,
                    titleRes = R.string.debug_change_environment,
                    subtitle = environmentAppSetting.get(),
                    showNavigationArrow = false
                )
            )
        }

        // The check is negated: this toggle is added only when the configuration-override feature
        // toggle is off.
        if (!FeatureToggleUtils.enableDebugConfigurationOverride()) {
            items.add(
                NavigationDrawerItem(
                    type = ViewType.DEBUG_CONFIGURATION_TOGGLE,
                    titleRes = R.string.debug_use_non_prod_configuration,
                    showNavigationArrow = false,
                    isChecked = debugConfigurationAppSetting.get()
                )
            )
        }

        // Always present. Its subtitle comes from getCoreMediaFutureDateSubtitle().
        items.add(
            NavigationDrawerItem(
                type = ViewType.DEBUG_CM_FUTURE_DATE,
                titleRes = R.string.debug_cm_future_date,
                subtitle = getCoreMediaFutureDateSubtitle(),
                showNavigationArrow = true
            )
        )

        // An empty value is treated the same as null and shows "OFF". Otherwise the stored
        // override follows "ON - ".
        val cmHomepageOverrideLabel = if (cmHomepageOverrideAppSetting.get().isNotNullOrEmpty()) {
            "ON - ${cmHomepageOverrideAppSetting.get()}"
        } else {
            "OFF"
        }
        items.add(
            NavigationDrawerItem(
                type = ViewType.DEBUG_CM_OVERRIDE_HOMEPAGE,
                titleRes = R.string.debug_cm_override_homepage,
                subtitle = cmHomepageOverrideLabel,
                showNavigationArrow = true
            )
        )

        // Same ON/OFF rule as the homepage override, applied to the categories-page override.
        val cmCategoriesPageOverrideLabel = if (cmCategoriesPageOverrideAppSetting.get().isNotNullOrEmpty()) {
            "ON - ${cmCategoriesPageOverrideAppSetting.get()}"
        } else {
            "OFF"
        }

        items.add(
            NavigationDrawerItem(
                type = ViewType.DEBUG_CM_OVERRIDE_CATEGORIES,
                titleRes = R.string.debug_cm_override_categories,
                subtitle = cmCategoriesPageOverrideLabel,
                showNavigationArrow = true
            )
        )

        items.add(
            NavigationDrawerItem(
                type = ViewType.DEBUG_USER_SEGMENTS,
                titleRes = R.string.debug_user_segments,
                subtitle = getUserSegmentsSubtitle(),
                showNavigationArrow = false
            )
        )

        items.add(
            NavigationDrawerItem(
                type = ViewType.DEBUG_GAME,
                titleRes = R.string.debug_game,
                showNavigationArrow = false
            )
        )

        // Added only for countries the consent initializer marks as eligible. A null privacy user
        // ID becomes an empty subtitle.
        if (trackingConsentsInitializer.isCountryEligible()) {
            items.add(
                NavigationDrawerItem(
                    type = ViewType.DEBUG_TRACKING_COMPLIANCE,
                    titleRes = R.string.account_tracking_consent,
                    subtitle = TrackingConsentsFactory.privacyUserID.orEmpty(),
                    showNavigationArrow = false
                )
            )
        }

        // Needs both a signed-in user and a non-production environment. Either one alone is not
        // enough.
        if (sessionHandler.isUserAuthenticated() && !environmentAppSetting.isProduction()) {
            items.add(NavigationDrawerItem(type = ViewType.DEBUG_USER_SESSIONS, titleRes = R.string.debug_user_sessions, showNavigationArrow = false))
        }

        items.add(
            NavigationDrawerItem(
                type = ViewType.DEBUG_CVV,
                titleRes = R.string.debug_cvv_dialog,
                showNavigationArrow = false
            )
        )

        items.add(
            NavigationDrawerItem(
                type = ViewType.DEBUG_NAPTCHA,
                titleRes = R.string.debug_naptcha,
                showNavigationArrow = false
            )
        )

        // Shown only while Google credentials are enabled by feature toggle.
        if (FeatureToggleUtils.isGoogleCredentialsEnabled()) {
            items.add(
                NavigationDrawerItem(
                    type = ViewType.DEBUG_SMART_LOCK,
                    titleRes = R.string.debug_smart_lock,
                    showNavigationArrow = false
                )
            )
        }

        // Added only for Brand.NAP. Other brands never get this toggle.
        if (brand == Brand.NAP) {
            items.add(
                NavigationDrawerItem(
                    type = ViewType.DEBUG_FIT_ANALYTICS_NON_PROD_TOGGLE,
                    titleRes = R.string.debug_use_fit_analytics_prod,
                    showNavigationArrow = false,
                    isChecked = fitAnalyticsAppNonProdSetting.get()
                )
            )
        }

        // The subtitle is the simple class name of the current logging-level object. Renaming
        // those level types changes the text shown here.
        items.add(
            NavigationDrawerItem(
                type = ViewType.DEBUG_HTTP_LOGS_TOGGLE,
                titleRes = R.string.debug_enable_http_logs,
                subtitle = changeHttpLoggingUseCase.getCurrentHttpLoggingLevel().javaClass.simpleName,
                showNavigationArrow = false
            )
        )

        items.add(
            NavigationDrawerItem(
                type = ViewType.DEBUG_CM_CACHE_TOGGLE,
                titleRes = R.string.debug_bypass_core_media_cache_title,
                showNavigationArrow = false,
                isChecked = coreMediaCacheUtils.isCacheBypassed()
            )
        )

        // Carries both a subtitle and a checked state from VisualSearchUtils, so this row depends
        // on two separate reads.
        items.add(
            NavigationDrawerItem(
                type = ViewType.DEBUG_VISUAL_SEARCH_FASHION_LENS,
                titleRes = R.string.debug_visual_search_fashion_lens,
                subtitle = visualSearchUtils.getSettingsSubTitle(),
                showNavigationArrow = false,
                isChecked = visualSearchUtils.getUseFashionLensDebug()
            )
        )

        items.add(
            NavigationDrawerItem(
                type = ViewType.DEBUG_LEAK_CANARY,
                titleRes = R.string.debug_leak_canary,
                showNavigationArrow = false,
                isChecked = leakCanarySetting.get(false),
            )
        )

        items.add(
            NavigationDrawerItem(
                type = ViewType.DEBUG_SUBCATEGORIES,
                titleRes = R.string.debug_subcategories,
                showNavigationArrow = false,
                isChecked = debugSubcategoriesAppSetting.get(),
            )
        )

        items.add(
            NavigationDrawerItem(
                type = ViewType.DEBUG_CATEGORY_COUNT,
                titleRes = R.string.debug_category_count,
                showNavigationArrow = false,
                isChecked = debugCategoryCountAppSetting.get(),
            )
        )

        items.add(
            NavigationDrawerItem(
                type = ViewType.DEBUG_PLP_FILTER,
                titleRes = R.string.debug_plp_filter,
                showNavigationArrow = false,
                isChecked = debugPlpFilterAppSetting.get(),
            )
        )

        items.add(
            NavigationDrawerItem(
                type = ViewType.DEBUG_WISH_LIST_ALERTS_MARK_AS_SEEN,
                titleRes = R.string.debug_wish_list_alerts_mark_as_seen,
                showNavigationArrow = false,
                isChecked = debugWishListAlertsMarkAsSeenAppSetting.get(),
            )
        )

        items.add(
            NavigationDrawerItem(
                type = ViewType.DEBUG_LOYALTY_TIER_EXPANSION,
                titleRes = R.string.debug_loyalty_tier_expansion,
                showNavigationArrow = false,
                isChecked = debugLoyaltyTierExpansionAppSetting.get(),
            )
        )

        items.add(NavigationDrawerItem(type = ViewType.DEBUG_ORDER_CONFIRMATION_NATIVE, titleRes = R.string.debug_order_confirmation_native, showNavigationArrow = false))

        items.add(NavigationDrawerItem(type = ViewType.APP_SETUP, titleRes = R.string.debug_app_setup, showNavigationArrow = false))
        items.add(NavigationDrawerItem(type = ViewType.DEBUG_APP_SETUP_MANUAL, titleRes = R.string.debug_app_setup_manual, showNavigationArrow = false))
        items.add(NavigationDrawerItem(type = ViewType.NOTIFICATIONS, titleRes = R.string.debug_notifications, showNavigationArrow = false))
        items.add(NavigationDrawerItem(type = ViewType.DEBUG_CLEAR_CACHE, titleRes = R.string.debug_clear_cache, showNavigationArrow = false))

        items.add(NavigationDrawerItem(type = ViewType.DEBUG_CATEGORIES, titleRes = R.string.fragment_name_categories, showNavigationArrow = true))

        items.add(
            NavigationDrawerItem(
                type = ViewType.DEBUG_DEEPLINK_LIST,
                titleRes = R.string.debug_deep_link_list,
                showNavigationArrow = true
            )
        )
        items.add(NavigationDrawerItem(type = ViewType.DEBUG_DOWNTIME, titleRes = R.string.debug_downtime, showNavigationArrow = false))
        items.add(NavigationDrawerItem(type = ViewType.DEBUG_DOWNTIME_NO_IMAGE, titleRes = R.string.debug_downtime_no_image, showNavigationArrow = false))
        items.add(NavigationDrawerItem(type = ViewType.DEBUG_DOWNTIME_CUSTOMER_CARE, titleRes = R.string.debug_downtime_customer_care, showNavigationArrow = false))
        items.add(NavigationDrawerItem(type = ViewType.DEBUG_DOWNTIME_REDIRECT, titleRes = R.string.debug_downtime_redirect, showNavigationArrow = false))
        items.add(NavigationDrawerItem(type = ViewType.DEBUG_DOWNTIME_CHANGE_COUNTRY, titleRes = R.string.debug_downtime_change_country, showNavigationArrow = false))
        items.add(
            NavigationDrawerItem(
                type = ViewType.DEBUG_DOWNTIME_CHANGE_COUNTRY_BACK,
                titleRes = R.string.debug_downtime_change_country_back,
                showNavigationArrow = false
            )
        )
        items.add(NavigationDrawerItem(type = ViewType.DEBUG_RESET_PASSWORD, titleRes = R.string.debug_downtime_reset_password, showNavigationArrow = false))
        items.add(NavigationDrawerItem(type = ViewType.DEBUG_FORCE_UPDATE, titleRes = R.string.debug_force_update, showNavigationArrow = false))
        items.add(NavigationDrawerItem(type = ViewType.DEBUG_DUMP_LOGS, titleRes = R.string.debug_dump_logs, showNavigationArrow = false))
        items.add(NavigationDrawerItem(type = ViewType.DEBUG_ABBA_CHECK, titleRes = R.string.debug_force_abba_check, showNavigationArrow = false))
        items.add(NavigationDrawerItem(type = ViewType.DEBUG_FCM, titleRes = R.string.debug_fcm_token, showNavigationArrow = false))
        items.add(NavigationDrawerItem(type = ViewType.DEBUG_UBERTOKEN, titleRes = R.string.debug_ubertoken, showNavigationArrow = false))
        items.add(NavigationDrawerItem(type = ViewType.DEBUG_UBERTOKEN_CORRUPT, titleRes = R.string.debug_ubertoken_corrupt, showNavigationArrow = false))
        // Uses a literal title rather than a string resource, so this label does not change with
        // the app language.
        items.add(NavigationDrawerItem(viewType = ViewType.DEBUG_TRACKING_LOGGERS, title = "Tracking Logs", showNavigationArrow = true))
        items.add(NavigationDrawerItem(type = ViewType.RE_CONSENT, titleRes = R.string.debug_re_consent, showNavigationArrow = false))
        items.add(NavigationDrawerItem(type = ViewType.DEBUG_IN_APP_RATE, titleRes = R.string.debug_rate_app, showNavigationArrow = false))

        items.add(NavigationDrawerItem(type = ViewType.DEBUG_OPTIMIZELY_ENVIRONMENTS, titleRes = R.string.debug_optimizely_environments, showNavigationArrow = true))
        items.add(NavigationDrawerItem(type = ViewType.DEBUG_QUALTRICS_NPS, titleRes = R.string.debug_qualtrics_nps, showNavigationArrow = true))

        // The stored counter value is shown as the subtitle through string interpolation.
        items.add(
            NavigationDrawerItem(
                type = ViewType.DEBUG_SESSION_COUNTER,
                titleRes = R.string.debug_session_counter,
                subtitle = "${sessionCounterAppSetting.get()}",
                showNavigationArrow = true
            )
        )

        items.add(NavigationDrawerItem(type = ViewType.DEBUG_HTTP_LOGS, titleRes = R.string.debug_http_logs, showNavigationArrow = false))

        return items
    }

    /**
     * Joins the segments derived from the stored user with the debug-only segments, each tagged
     * UserSegment.SEGMENT_DEBUG. With exactly one segment, its name is shown. Any other count,
     * zero included, shows a count: two calculated plus one debug segment gives "3 segments", and
     * none gives "0 segments".
     */
    private fun getUserSegmentsSubtitle(): String {
        val userCalculatedSegments = userAppSetting.get().userSegments
        // A null debug-segment setting counts as no debug segments, not as an error.
        val userDebugSegments = userDebugSegmentsAppSetting.get().orEmpty()
            .map { userSegment -> userSegment to UserSegment.SEGMENT_DEBUG }

        val allUserSegments = userCalculatedSegments + userDebugSegments
        return if (allUserSegments.size == 1) {
            allUserSegments.first().first
        } else {
            "${allUserSegments.size} segments"
        }
    }

    private fun getCoreMediaFutureDateSubtitle(): String {
        // A null offset is treated as 0, which shows "OFF". Any non-zero offset, negative
        // included, counts as ON.
        val dateOffset = cmFutureDateAppSetting.get().orZero()
        return if (dateOffset == 0) {
            "OFF"
        } else {
            // Starts from the device's current time and default time zone. Adding to DAY_OF_YEAR
            // carries over month and year ends. With an offset of 3 the subtitle reads "ON -
            // <today + 3 days> (+3 days)".
            val futureDate = Calendar.getInstance()
                .apply { add(Calendar.DAY_OF_YEAR, dateOffset) }

            // The local name shadows the property, but the property is still what is passed here,
            // because a Kotlin local is not in scope inside its own initializer. Locale.ROOT keeps
            // the digits and separators the same whatever the device locale is.
            val dateFormat = SimpleDateFormat(dateFormat, Locale.ROOT)
            "ON - ${dateFormat.format(futureDate.time)} (+$dateOffset days)"
        }
    }

}
