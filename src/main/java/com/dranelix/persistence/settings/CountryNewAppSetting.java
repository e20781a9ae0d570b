/*
 * Stores the current country code under AppSettingKey.CURRENT_COUNTRY and copies each saved value
 * into a Crashlytics custom key; during UI tests a read with nothing stored returns a country from
 * string resources.
 */
package com.dranelix.persistence.settings;

import javax.inject.Singleton;
import javax.inject.Inject;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.dranelix.api.client.core.persistence.KeyValueStore;
import com.dranelix.core.CrashlyticsCustomKey;
import com.dranelix.core.utils.ApplicationUtils;
import com.dranelix.persistence.R;

@Singleton
public class CountryNewAppSetting extends AppSetting<String> {
    @Inject
    public CountryNewAppSetting(KeyValueStore keyValueStore, String defaultValue) {
        super(keyValueStore, AppSettingKey.CURRENT_COUNTRY, String.class, defaultValue);
    }

    /**
     * Both get and save lock this instance, so reads and writes do not interleave; outside UI
     * tests the stored value is returned unchanged.
     */
    @Override
    public synchronized String get() {
        String iso = super.get();

        // During UI tests fall back to the default country when none is stored
        if (ApplicationUtils.INSTANCE.isUiTesting() && (iso == null || iso.isEmpty())) {
            return ApplicationUtils.INSTANCE.getAppContext().getString(R.string.default_country_iso);
        } else {
            return super.get();
        }
    }

    @Override
    public synchronized void save(String object) {
        super.save(object);

        // Null is sent as an empty string, overwriting any earlier country in crash reports.
        if (object != null) {
            FirebaseCrashlytics.getInstance().setCustomKey(CrashlyticsCustomKey.COUNTRY.getKey(), object);
        } else {
            FirebaseCrashlytics.getInstance().setCustomKey(CrashlyticsCustomKey.COUNTRY.getKey(), "");
        }
    }

}
