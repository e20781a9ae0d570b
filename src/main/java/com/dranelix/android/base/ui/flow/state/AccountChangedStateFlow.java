/*
 * Streams the account setting's Account value, seeded with its current value and re-read from the
 * setting whenever the preference stream reports that setting's key.
 */
package com.dranelix.android.base.ui.flow.state;

import javax.inject.Inject;
import com.dranelix.persistence.models.Account;
import com.dranelix.persistence.settings.legacy.AccountAppSetting;

import rx.Observable;

public class AccountChangedStateFlow extends BaseStateFlow<Account> {
    @Inject
    public AccountChangedStateFlow(Observable<String> preferenceObservable, AccountAppSetting accountSetting) {
        super(preferenceObservable, accountSetting);
    }
}
