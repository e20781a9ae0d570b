/*
 * Keeps the Account under the ACCOUNT key with a null default. Its @Inject constructor lets the
 * injector build it from a KeyValueStore.
 */
package com.dranelix.android.apps.core.persistence.settings.legacy;

import com.dranelix.android.apps.core.persistence.settings.AppSetting;
import com.dranelix.android.apps.core.rx.observable.api.pojo.account.Account;
import com.dranelix.api.client.core.persistence.KeyValueStore;

import javax.inject.Inject;

public class AccountAppSetting extends AppSetting<Account> {
    @Inject
    public AccountAppSetting(final KeyValueStore store) {
        super(store, AppSettingKey.ACCOUNT, Account.class, null);
    }
}
