/*
 * Injects the AppSessionStore and UserAppSetting fields of a PrivacySettingsFragment under
 * Dagger's MembersInjector contract. The injector only holds the two providers. injectMembers
 * reads one value from each and passes it to a static setter, which writes the field straight onto
 * the fragment, so those fields cannot be private.
 */
package com.dranelix.android.base.ui.fragment.privacysettings;

import com.dranelix.persistence.session.AppSessionStore;
import com.dranelix.persistence.settings.UserAppSetting;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class PrivacySettingsFragment_MembersInjector implements MembersInjector<PrivacySettingsFragment> {
  private final Provider<AppSessionStore> sessionStoreProvider;

  private final Provider<UserAppSetting> userAppSettingProvider;

  public PrivacySettingsFragment_MembersInjector(Provider<AppSessionStore> sessionStoreProvider,
      Provider<UserAppSetting> userAppSettingProvider) {
    this.sessionStoreProvider = sessionStoreProvider;
    this.userAppSettingProvider = userAppSettingProvider;
  }

  public static MembersInjector<PrivacySettingsFragment> create(
      Provider<AppSessionStore> sessionStoreProvider, Provider<UserAppSetting> userAppSettingProvider) {
    return new PrivacySettingsFragment_MembersInjector(sessionStoreProvider, userAppSettingProvider);
  }

  @Override
  public void injectMembers(PrivacySettingsFragment instance) {
    // sessionStore is set before userAppSetting, so if the first provider throws, the second field
    // stays unset.
    injectSessionStore(instance, sessionStoreProvider.get());
    injectUserAppSetting(instance, userAppSettingProvider.get());
  }

  /**
   * The annotation records the fully qualified field that this setter writes; the setter assigns
   * the value without any null check.
   */
  @InjectedFieldSignature("com.dranelix.android.base.ui.fragment.privacysettings.PrivacySettingsFragment.sessionStore")
  public static void injectSessionStore(PrivacySettingsFragment instance,
      AppSessionStore sessionStore) {
    instance.sessionStore = sessionStore;
  }

  @InjectedFieldSignature("com.dranelix.android.base.ui.fragment.privacysettings.PrivacySettingsFragment.userAppSetting")
  public static void injectUserAppSetting(PrivacySettingsFragment instance,
      UserAppSetting userAppSetting) {
    instance.userAppSetting = userAppSetting;
  }
}
