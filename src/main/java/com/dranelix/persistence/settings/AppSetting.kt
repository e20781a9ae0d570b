/*
 * Base of the typed settings. Each subclass binds one AppSettingKey, a value class and a default
 * to a KeyValueStore through KeyValueEntry, which supplies get and keyString. When the store is a
 * SharedPreferenceStore, changes can also be watched. liveData does this through a
 * SharedPreferences listener while it has active observers, and flow does it through the store's
 * key change stream. For any other store liveData is null and flow gives at most the current
 * value.
 */
package com.dranelix.persistence.settings

import android.content.SharedPreferences
import com.dranelix.api.client.core.persistence.KeyValueEntry
import com.dranelix.api.client.core.persistence.KeyValueStore
import com.dranelix.persistence.SharedPreferenceStore
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart

/**
 * Typed entry in a [KeyValueStore] keyed by [AppSettingKey]. Each subclass fixes the key, value
 * class and default.
 */
abstract class AppSetting<T>(
    store: KeyValueStore,
    appSettingKey: AppSettingKey,
    valueClass: Class<out T>,
    defaultValue: T?
) : KeyValueEntry<AppSetting.AppSettingKey, T>(store, appSettingKey, valueClass, defaultValue) {

    /**
     * One constant per setting. Each subclass passes its own to the constructor, for example
     * APP_INSTALL_UID.
     */
    enum class AppSettingKey {
        ABBA_NOTIFICATION_TIME,
        ACCOUNT,
        ACCOUNT_LAST_SIGNED,
        ADDRESS_VALIDATION_LAST_RECEIVED,
        AFFILIATE_TRACKING,
        ANALYTICS_BAG_ITEMS,
        ANALYTICS_LIST_TRACKING,
        ANALYTICS_USER_PROPERTIES,
        APP_INSTALL_UID,
        APPROX_PRICE,
        APPROX_PRICE_CHANGED,
        APPROX_PRICE_NEW,
        BAG_CONTENT,
        BAG_COUNT,
        BAG_LAST_MODIFIED,
        BAG_LAST_SYNCED,
        BAG_PRICE,
        BAG_TOTAL_PRICE,
        CATALOG,
        CM_CATEGORIES_PAGE_OVERRIDE,
        CM_FUTURE_DATE,
        CM_HOMEPAGE_OVERRIDE,
        CONFIG_APPROX_PRICE,
        CONFIG_CLEARANCE_EVENT_GATED,
        CONFIG_COMPONENTS,
        CONFIG_CONFIGURATION,
        CONFIG_DOWNTIMES,
        CONFIG_JIT_COUNTRIES,
        CONFIG_LANGUAGE_ROLLOUT,
        CONFIG_LAST_RECEIVED,
        CONFIG_MIGRATION,
        CONFIG_MIGRATION_KEY,
        CONFIG_BLOCKED_COUNTRIES,
        CONFIG_SERVICE_MESSAGE,
        CONFIG_SERVICE_MESSAGE_STATE,
        CONFIG_SERVICE_MESSAGES,
        CONFIG_SUPPORT,
        CORE_MEDIA_BYPASS_CACHE,
        COUNTRY,
        CURRENT_COUNTRY,
        CURRENT_ENVIRONMENT,
        DEBUG_CATEGORY_COUNT,
        DEBUG_CONFIGURATION,
        DEBUG_LOYALTY_TIER_EXPANSION,
        DEBUG_TIER_EXPANSION_CONSENT,
        DEBUG_PLP_FILTER,
        DEBUG_SHOULD_CHECK_CONSENT_FLAG,
        DEBUG_SUBCATEGORIES,
        DEBUG_WISH_LIST_ALERTS_MARK_AS_SEEN,
        DESIGNER_FAVOURITE_BANNER_DISPLAYED,
        DESIGNERS_TOOLTIP_DISPLAYED,
        DOWNTIME,
        ENABLE_SMART_LOCK,
        FAB_TOOLTIP_RESET_DISPLAYED_NUMBER,
        FAB_TOOLTIP_SORT_DISPLAYED_NUMBER,
        FIT_ANALYTICS_NON_PROD,
        GOOGLE_ANALYTICS_SESSION_ID,
        HELP_SECTIONS,
        HOMEPAGE_RECENT_PRODUCTS,
        HTTP_LOGS,
        IS_FIRST_SHOW,
        IS_SALE_ON,
        LANGUAGE,
        LANGUAGE_CHANGES,
        LANGUAGE_NEW,
        LEAK_CANARY,
        LOCALE,
        ON_BOARDING,
        ON_BOARDING_NOTIFICATIONS,
        REFRESH_EVENT,
        SEARCH_HISTORY,
        SEARCH_SUGGESTION_HISTORY,
        SELECTED_LANGUAGE,
        SESSION_COOKIES,
        SESSION_COUNTER,
        SESSION_TOKENS,
        SIZE_UNIT,
        SKIP_CLEAR_EVENTS_CACHE,
        USE_LEGACY_API,
        USER,
        USER_DEBUG_SEGMENTS,
        USER_REDIRECT_COUNTRY,
        USER_REDIRECT_PDP_COUNTRY,
        LANGUAGE_CHANGES_RESET,
        SWRVE_INITIALIZED,
        VISUAL_SEARCH_ON_BOARDING,
        PDP_V2,
        WISH_LIST_SORT_OPTION,
        WISH_LIST_SELECTED,
        WISH_LIST_ALERTS,
        LANGUAGE_ROLLOUT,
        NOTIFICATION_PREFERENCE,
        MESSAGE_CENTRE,
        OPTIMIZELY_BAG,
        PAYMENT_SYSTEM,
        PRESELECT_MARKETING_COUNTRIES,
        PRESELECT_MARKETING_COUNTRIES_EXCEPTIONS,
        PUSH_PROMPT,
        RECENT_WCS_PRODUCTS,
        SALE_CATEGORY_KEY,
        UNIQUE_ID,
        USER_FAVOURITE_CATEGORIES,
        VISUAL_SEARCH_FASHION_LENS,
        ENVIRONMENT_LEGACY
    }

    /**
     * Null for any store that is not a SharedPreferenceStore; liveData is then null too.
     */
    private val sharedPreferences: SharedPreferences? = (store as? SharedPreferenceStore)?.sharedPreferences

    /**
     * The value as LiveData, updated on each change of the key. Null when the setting is not kept
     * in SharedPreferences.
     */
    val liveData: AppSettingLiveData<T>? by lazy {
        // Built once on first access, so every caller shares one LiveData and one listener.
        sharedPreferences?.let { prefs ->
            object : AppSettingLiveData<T>() {
                // The listener fires for every key in the preferences file, so it filters on this
                // setting's key. postValue accepts changes arriving off the main thread.
                private val listener = SharedPreferences.OnSharedPreferenceChangeListener { _, key ->
                    if (key == keyString) postValue(get())
                }

                override fun onActive() {
                    // The value is set before the listener is registered, so a new observer gets
                    // the current value even if nothing changes while it is active.
                    value = get()
                    prefs.registerOnSharedPreferenceChangeListener(listener)
                }

                override fun onInactive() {
                    // Removing the listener while nothing observes means changes made in the
                    // meantime are missed. The fresh read in onActive makes up for them.
                    prefs.unregisterOnSharedPreferenceChangeListener(listener)
                }
            }
        }
    }

    /**
     * The value as a Flow: the current value first (unless [skipInitialValue]), then the value
     * after each change of the key.
     */
    @JvmOverloads
    fun flow(skipInitialValue: Boolean = false): Flow<T> {
        // Without a SharedPreferenceStore there is no change stream. When skipping the initial
        // value the flow is empty; otherwise it emits the current value once and completes.
        val store = this.store as? SharedPreferenceStore
            ?: return if (skipInitialValue) kotlinx.coroutines.flow.emptyFlow() else flowOf(get())
        // Each matching key change triggers a fresh get, so the emitted value is whatever is
        // stored at that moment.
        val changes = store.keyChanges().filter { it == keyString }.map { get() }
        // onStart emits before the changes are collected. A collector therefore sees the current
        // value first, then one value per later change.
        return if (skipInitialValue) changes else changes.onStart { emit(get()) }
    }
}
