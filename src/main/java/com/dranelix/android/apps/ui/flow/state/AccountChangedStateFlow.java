/*
 * Streams the stored account setting: the base class emits its current value at once, then
 * re-reads and emits it each time the preference-change stream reports this setting's key.
 */
package com.dranelix.android.apps.ui.flow.state;

import com.dranelix.android.apps.core.persistence.settings.legacy.AccountAppSetting;
import com.dranelix.android.apps.core.rx.observable.api.pojo.account.Account;

import javax.inject.Inject;
import javax.inject.Named;

import rx.Observable;

public class AccountChangedStateFlow extends BaseStateFlow<Account> {

    @Inject
    public AccountChangedStateFlow(@Named("sharedPreferenceChange") final Observable<String> preferenceObservable,
                                   final AccountAppSetting accountAppSetting) {
        super(preferenceObservable, accountAppSetting);
    }
}
