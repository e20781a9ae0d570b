package com.dranelix.android.base.ui.flow.state;

import com.dranelix.persistence.settings.legacy.AccountAppSetting;

import dagger.internal.Factory;

import f.a.a;

import h.e_2;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AccountChangedStateFlow_Factory implements Factory<AccountChangedStateFlow> {
  private final a<e_2<String>> preferenceObservableProvider;

  private final a<AccountAppSetting> accountAppSettingProvider;

  public AccountChangedStateFlow_Factory(
      a<e_2<String>> preferenceObservableProvider,
      a<AccountAppSetting> accountAppSettingProvider) {
    this.preferenceObservableProvider = preferenceObservableProvider;
    this.accountAppSettingProvider = accountAppSettingProvider;
  }

  @Override
  public AccountChangedStateFlow get() {
    return newInstance(preferenceObservableProvider.get(), accountAppSettingProvider.get());
  }

  public static AccountChangedStateFlow_Factory create(
      a<e_2<String>> preferenceObservableProvider,
      a<AccountAppSetting> accountAppSettingProvider) {
    return new AccountChangedStateFlow_Factory(preferenceObservableProvider, accountAppSettingProvider);
  }

  // Argument order matters: preference stream first, setting second, matching the constructor.
  public static AccountChangedStateFlow newInstance(e_2<String> preferenceObservable,
      AccountAppSetting accountSetting) {
    return new AccountChangedStateFlow(preferenceObservable, accountSetting);
  }
}
