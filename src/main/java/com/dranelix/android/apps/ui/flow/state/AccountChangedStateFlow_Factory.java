/*
 * Dagger factory for AccountChangedStateFlow: get constructs the flow from the preference-change
 * stream and the account setting, then hands the new object to the members injector before
 * returning it. Providers are read on every get, so each call yields a separate flow.
 */
package com.dranelix.android.apps.ui.flow.state;

import com.dranelix.android.apps.core.persistence.settings.legacy.AccountAppSetting;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import rx.Observable;

public final class AccountChangedStateFlow_Factory implements Factory<AccountChangedStateFlow> {
  private final MembersInjector<AccountChangedStateFlow> accountChangedStateFlowMembersInjector;

  private final Provider<Observable<String>> preferenceObservableProvider;

  private final Provider<AccountAppSetting> accountAppSettingProvider;

  public AccountChangedStateFlow_Factory(
      MembersInjector<AccountChangedStateFlow> accountChangedStateFlowMembersInjector,
      Provider<Observable<String>> preferenceObservableProvider,
      Provider<AccountAppSetting> accountAppSettingProvider) {
    // These null checks run only with assertions enabled.
    assert accountChangedStateFlowMembersInjector != null;
    this.accountChangedStateFlowMembersInjector = accountChangedStateFlowMembersInjector;
    assert preferenceObservableProvider != null;
    this.preferenceObservableProvider = preferenceObservableProvider;
    assert accountAppSettingProvider != null;
    this.accountAppSettingProvider = accountAppSettingProvider;
  }

  @Override
  public AccountChangedStateFlow get() {
    // Construction happens first because the constructor subscribes to the preference stream;
    // member injection then runs on that finished object and the same instance is returned. Each
    // get therefore adds one more subscription to the preference stream.
    return MembersInjectors.injectMembers(
        accountChangedStateFlowMembersInjector,
        new AccountChangedStateFlow(preferenceObservableProvider.get(), accountAppSettingProvider.get()));
  }

  public static Factory<AccountChangedStateFlow> create(
      MembersInjector<AccountChangedStateFlow> accountChangedStateFlowMembersInjector,
      Provider<Observable<String>> preferenceObservableProvider,
      Provider<AccountAppSetting> accountAppSettingProvider) {
    return new AccountChangedStateFlow_Factory(
        accountChangedStateFlowMembersInjector, preferenceObservableProvider, accountAppSettingProvider);
  }
}
