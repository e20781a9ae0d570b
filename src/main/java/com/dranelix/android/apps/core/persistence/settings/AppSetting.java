/*
 * Base type for one persisted application setting: each subclass binds a key from AppSettingKey, a
 * value class and a default to a KeyValueStore through the parent entry type. When the store is a
 * SharedPreferenceStore, the setting also gets a LiveData built over that store's shared
 * preferences so observers can follow the value; for any other store no LiveData is created.
 */
package com.dranelix.android.apps.core.persistence.settings;

import com.dranelix.android.apps.core.persistence.SharedPreferenceStore;
import com.dranelix.android.apps.ui.livedata.state.AppSettingLiveData;
import com.dranelix.api.client.core.persistence.KeyValueEntry;
import com.dranelix.api.client.core.persistence.KeyValueStore;

@SuppressWarnings({"PMD.ClassNamingConventions"})
public abstract class AppSetting<T> extends KeyValueEntry<AppSetting.AppSettingKey, T> {

    // Storage keys; each subclass passes exactly one of these to the constructor to name its
    // entry.
    public enum AppSettingKey {
        ABBA_NOTIFICATION_TIME,
        ACCOUNT,
        ACCOUNT_LAST_SIGNED,
        APPROX_PRICE,
        BAG_COUNT,
        BAG_LAST_SYNCED,
        BAG_LAST_MODIFIED,
        BAG_TOTAL_PRICE,
        BAG_PRICE,
        COUNTRY,
        CONFIG_CONFIGURATION,
        CONFIG_CLEARANCE_EVENT_GATED,
        CONFIG_SUPPORT,
        CONFIG_SERVICE_MESSAGE_STATE,
        CONFIG_SERVICE_MESSAGE,
        CONFIG_SERVICE_MESSAGES,
        CONFIG_MIGRATION,
        CONFIG_MIGRATION_KEY,
        CURRENT_COUNTRY,
        CURRENT_ENVIRONMENT,
        DOWNTIME,
        ENABLE_SMART_LOCK,
        FAB_TOOLTIP_SORT_DISPLAYED_NUMBER,
        FAB_TOOLTIP_RESET_DISPLAYED_NUMBER,
        HELP_SECTIONS,
        HTTP_LOGS,
        IS_SALE_ON,
        LANGUAGE,
        LANGUAGE_CHANGES,
        LOCALE,
        NOTIFICATION_PREFERENCE,
        ON_BOARDING,
        REFRESH_EVENT,
        SEARCH_HISTORY,
        SEARCH_SUGGESTION_HISTORY,
        SELECTED_LANGUAGE,
        SESSION_TOKENS,
        SESSION_COOKIES,
        SKIP_CLEAR_EVENTS_CACHE,
        SIZE_UNIT,
        USE_LEGACY_API,
        USER
    }

    //Using new LiveData object from ::ui::livedata::state package
    private AppSettingLiveData<T, AppSetting<T>> liveData;

    // The LiveData is handed this setting itself, so it is created only after the parent
    // constructor has recorded key, class and default.
    public AppSetting(KeyValueStore store, AppSettingKey appSettingKey, Class<T> valueClass, T defaultValue) {
        super(store, appSettingKey, valueClass, defaultValue);
        if (store instanceof SharedPreferenceStore) {
            liveData = new AppSettingLiveData<>(((SharedPreferenceStore) store).sharedPreferences, this);
        }

    }

    // Returns null when the store was not a SharedPreferenceStore, so callers must check before
    // observing.
    public AppSettingLiveData<T, AppSetting<T>> getLiveData() {
        return liveData;
    }

}
