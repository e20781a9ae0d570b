/*
 * Stores a Country under the COUNTRY key. The default comes from a static helper because it has to
 * exist before the super call completes.
 */
package com.dranelix.android.apps.core.persistence.settings.legacy;

import com.dranelix.android.apps.core.persistence.settings.AppSetting;
import com.dranelix.android.apps.core.rx.observable.api.pojo.country.Country;
import com.dranelix.api.client.core.env.Channel;
import com.dranelix.api.client.core.persistence.KeyValueStore;

/**
 * Stores the Country of the user. Default is GB.
 */
public class CountryOldAppSetting extends AppSetting<Country> {
    public CountryOldAppSetting(final KeyValueStore store) {
        super(store, AppSettingKey.COUNTRY, Country.class, getDefaultCountry());
    }

    /**
     * Builds a new Country on every call from GB, GBP, Channel.INTL and false, so each setting
     * gets its own default object.
     */
    private static Country getDefaultCountry() {
        return new Country("GB", "GBP", Channel.INTL, false);
    }

}
