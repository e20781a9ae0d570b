/*
 * Records a Date under the ACCOUNT_LAST_SIGNED key with null as the default rather than a fallback
 * date, so readers must handle null.
 */
package com.dranelix.android.apps.core.persistence.settings.legacy;

import com.dranelix.android.apps.core.persistence.settings.AppSetting;
import com.dranelix.api.client.core.persistence.KeyValueStore;

import java.util.Date;

import javax.inject.Inject;

public class AccountLastSignedAppSetting extends AppSetting<Date> {
    @Inject
    public AccountLastSignedAppSetting(final KeyValueStore store) {
        super(store, AppSettingKey.ACCOUNT_LAST_SIGNED, Date.class, null);
    }
}
