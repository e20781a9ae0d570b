/*
 * Lets Dagger build AccountChangedStateFlow objects. It keeps providers for the preference-key
 * stream and the account setting, and get() draws one value from each and hands both, in
 * constructor order, to newInstance.
 */
package com.dranelix.android.base.ui.flow.state;

import com.dranelix.persistence.settings.legacy.AccountAppSetting;

import dagger.internal.Factory;

import javax.inject.Provider;

import rx.Observable;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AccountChangedStateFlow_Factory implements Factory<AccountChangedStateFlow> {
  private final Provider<Observable<String>> preferenceObservableProvider;

  private final Provider<AccountAppSetting> accountAppSettingProvider;

  public AccountChangedStateFlow_Factory(
      Provider<Observable<String>> preferenceObservableProvider,
      Provider<AccountAppSetting> accountAppSettingProvider) {
    this.preferenceObservableProvider = preferenceObservableProvider;
    this.accountAppSettingProvider = accountAppSettingProvider;
  }

  @Override
  public AccountChangedStateFlow get() {
    // Because a new flow is built per call, each instance seeds its own BehaviorSubject with the
    // setting's current value and subscribes to the key stream again.
    return newInstance(preferenceObservableProvider.get(), accountAppSettingProvider.get());
  }

  public static AccountChangedStateFlow_Factory create(
      Provider<Observable<String>> preferenceObservableProvider,
      Provider<AccountAppSetting> accountAppSettingProvider) {
    return new AccountChangedStateFlow_Factory(preferenceObservableProvider, accountAppSettingProvider);
  }

  // Usable without providers when both dependencies are already resolved.
  public static AccountChangedStateFlow newInstance(Observable<String> preferenceObservable,
      AccountAppSetting accountSetting) {
    return new AccountChangedStateFlow(preferenceObservable, accountSetting);
  }
}
