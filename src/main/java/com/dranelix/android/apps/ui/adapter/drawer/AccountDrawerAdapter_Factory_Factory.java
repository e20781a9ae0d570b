/*
 * Supplies AccountDrawerAdapter.Factory through Dagger's Factory interface. Each get call reads
 * the current value of both providers and constructs a new Factory from them. The static create
 * method is shorthand for the constructor.
 */
package com.dranelix.android.apps.ui.adapter.drawer;

import com.dranelix.android.apps.core.persistence.settings.UserAppSetting;
import com.dranelix.android.apps.core.persistence.settings.legacy.AccountAppSetting;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AccountDrawerAdapter_Factory_Factory
    implements Factory<AccountDrawerAdapter.Factory> {
  private final Provider<AccountAppSetting> accountAppSettingProvider;

  private final Provider<UserAppSetting> userAppSettingProvider;

  public AccountDrawerAdapter_Factory_Factory(
      Provider<AccountAppSetting> accountAppSettingProvider,
      Provider<UserAppSetting> userAppSettingProvider) {
    // These asserts only run when Java assertions are enabled; with them off, a null provider is
    // not caught until get dereferences it.
    assert accountAppSettingProvider != null;
    this.accountAppSettingProvider = accountAppSettingProvider;
    assert userAppSettingProvider != null;
    this.userAppSettingProvider = userAppSettingProvider;
  }

  @Override
  public AccountDrawerAdapter.Factory get() {
    return new AccountDrawerAdapter.Factory(
        accountAppSettingProvider.get(), userAppSettingProvider.get());
  }

  public static Factory<AccountDrawerAdapter.Factory> create(
      Provider<AccountAppSetting> accountAppSettingProvider,
      Provider<UserAppSetting> userAppSettingProvider) {
    return new AccountDrawerAdapter_Factory_Factory(
        accountAppSettingProvider, userAppSettingProvider);
  }
}
