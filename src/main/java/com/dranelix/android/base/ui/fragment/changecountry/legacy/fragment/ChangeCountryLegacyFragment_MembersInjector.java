/*
 * Fills two fields of an existing ChangeCountryLegacyFragment through Dagger's member injection:
 * its view model factory and its smart lock app setting. injectMembers reads one value from each
 * stored provider and hands it to a static setter for that field, which assigns it directly.
 * Because the setters are static, other code can inject a single field without going through a
 * provider.
 */
package com.dranelix.android.base.ui.fragment.changecountry.legacy.fragment;

import com.dranelix.android.base.ui.fragment.changecountry.legacy.viewmodel.ChangeCountryLegacyViewModelFactory;
import com.dranelix.persistence.settings.EnableSmartLockAppSetting;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class ChangeCountryLegacyFragment_MembersInjector implements MembersInjector<ChangeCountryLegacyFragment> {
  private final Provider<ChangeCountryLegacyViewModelFactory> changeCountryLegacyViewModelFactoryProvider;

  private final Provider<EnableSmartLockAppSetting> enableSmartLockAppSettingProvider;

  public ChangeCountryLegacyFragment_MembersInjector(
      Provider<ChangeCountryLegacyViewModelFactory> changeCountryLegacyViewModelFactoryProvider,
      Provider<EnableSmartLockAppSetting> enableSmartLockAppSettingProvider) {
    this.changeCountryLegacyViewModelFactoryProvider = changeCountryLegacyViewModelFactoryProvider;
    this.enableSmartLockAppSettingProvider = enableSmartLockAppSettingProvider;
  }

  public static MembersInjector<ChangeCountryLegacyFragment> create(
      Provider<ChangeCountryLegacyViewModelFactory> changeCountryLegacyViewModelFactoryProvider,
      Provider<EnableSmartLockAppSetting> enableSmartLockAppSettingProvider) {
    return new ChangeCountryLegacyFragment_MembersInjector(changeCountryLegacyViewModelFactoryProvider, enableSmartLockAppSettingProvider);
  }

  @Override
  public void injectMembers(ChangeCountryLegacyFragment instance) {
    // The view model factory is set first. Neither setter reads the other field, so the order has
    // no effect in the code shown. Both fields are written even when a provider returns null.
    injectChangeCountryLegacyViewModelFactory(instance, changeCountryLegacyViewModelFactoryProvider.get());
    injectEnableSmartLockAppSetting(instance, enableSmartLockAppSettingProvider.get());
  }

  /**
   * The annotation names the field this setter writes by its fully qualified name. Renaming the
   * field without changing this string leaves the two out of step.
   */
  @InjectedFieldSignature("com.dranelix.android.base.ui.fragment.changecountry.legacy.fragment.ChangeCountryLegacyFragment.changeCountryLegacyViewModelFactory")
  public static void injectChangeCountryLegacyViewModelFactory(
      ChangeCountryLegacyFragment instance,
      ChangeCountryLegacyViewModelFactory changeCountryLegacyViewModelFactory) {
    instance.changeCountryLegacyViewModelFactory = changeCountryLegacyViewModelFactory;
  }

  @InjectedFieldSignature("com.dranelix.android.base.ui.fragment.changecountry.legacy.fragment.ChangeCountryLegacyFragment.enableSmartLockAppSetting")
  public static void injectEnableSmartLockAppSetting(ChangeCountryLegacyFragment instance,
      EnableSmartLockAppSetting enableSmartLockAppSetting) {
    instance.enableSmartLockAppSetting = enableSmartLockAppSetting;
  }
}
