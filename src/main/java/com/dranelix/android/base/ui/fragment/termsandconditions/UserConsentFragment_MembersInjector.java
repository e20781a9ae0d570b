/*
 * Dagger MembersInjector that fills UserConsentFragment's two @Inject settings fields,
 * userAppSetting and accountAppSetting, from the providers given to the constructor. Each
 * injectMembers call asks both providers for a value and passes it to the static setter for that
 * field. The setters write the fields directly, so those fields must be visible within this
 * package.
 */
package com.dranelix.android.base.ui.fragment.termsandconditions;

import com.dranelix.persistence.settings.UserAppSetting;
import com.dranelix.persistence.settings.legacy.AccountAppSetting;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class UserConsentFragment_MembersInjector
    implements MembersInjector<UserConsentFragment> {
  private final Provider<UserAppSetting> userAppSettingProvider;

  private final Provider<AccountAppSetting> accountAppSettingProvider;

  public UserConsentFragment_MembersInjector(Provider<UserAppSetting> userAppSettingProvider,
      Provider<AccountAppSetting> accountAppSettingProvider) {
    this.userAppSettingProvider = userAppSettingProvider;
    this.accountAppSettingProvider = accountAppSettingProvider;
  }

  /**
   * Static creation helper, equivalent to calling the constructor with the same two providers.
   */
  public static MembersInjector<UserConsentFragment> create(
      Provider<UserAppSetting> userAppSettingProvider,
      Provider<AccountAppSetting> accountAppSettingProvider) {
    return new UserConsentFragment_MembersInjector(userAppSettingProvider, accountAppSettingProvider);
  }

  @Override
  public void injectMembers(UserConsentFragment instance) {
    injectUserAppSetting(instance, userAppSettingProvider.get());
    injectAccountAppSetting(instance, accountAppSettingProvider.get());
  }

  @InjectedFieldSignature("com.dranelix.android.base.ui.fragment.termsandconditions.UserConsentFragment.userAppSetting")
  public static void injectUserAppSetting(UserConsentFragment instance,
      UserAppSetting userAppSetting) {
    instance.userAppSetting = userAppSetting;
  }

  /**
   * The annotation records the fully qualified field that this method assigns.
   */
  @InjectedFieldSignature("com.dranelix.android.base.ui.fragment.termsandconditions.UserConsentFragment.accountAppSetting")
  public static void injectAccountAppSetting(UserConsentFragment instance,
      AccountAppSetting accountAppSetting) {
    instance.accountAppSetting = accountAppSetting;
  }
}
