/*
 * Dagger members injector for UserConsentFragment. It holds one provider for each injected field.
 * On injectMembers it takes a value from each provider and writes it straight into the fragment's
 * package-visible fields. The static create method builds the injector from the two providers.
 */
package com.dranelix.android.apps.ui.fragment.termsandconditions;

import com.dranelix.android.apps.core.persistence.settings.UserAppSetting;
import com.dranelix.android.apps.core.persistence.settings.legacy.AccountAppSetting;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UserConsentFragment_MembersInjector implements MembersInjector<UserConsentFragment> {
  private final Provider<UserAppSetting> userAppSettingProvider;
  private final Provider<AccountAppSetting> accountAppSettingProvider;

  public UserConsentFragment_MembersInjector(Provider<UserAppSetting> userAppSettingProvider, Provider<AccountAppSetting> accountAppSettingProvider) {
    assert userAppSettingProvider != null;
    this.userAppSettingProvider = userAppSettingProvider;
    assert accountAppSettingProvider != null;
    this.accountAppSettingProvider = accountAppSettingProvider;
  }

  public static MembersInjector<UserConsentFragment> create(Provider<UserAppSetting> userAppSettingProvider, Provider<AccountAppSetting> accountAppSettingProvider) {
    return new UserConsentFragment_MembersInjector(userAppSettingProvider, accountAppSettingProvider);
  }

  @Override
  public void injectMembers(UserConsentFragment instance) {
    // A null fragment is rejected with a NullPointerException before either provider is asked for
    // a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    } else {
      instance.userAppSetting = userAppSettingProvider.get();
      instance.accountAppSetting = accountAppSettingProvider.get();
    }
  }
}
