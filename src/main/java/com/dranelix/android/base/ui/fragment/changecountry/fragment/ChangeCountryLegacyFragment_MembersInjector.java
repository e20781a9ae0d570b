/*
 * Fills three fields of the country-list fragment from Providers captured at construction: a
 * view-model factory, a smart-lock setting and a list adapter. injectMembers fetches each value
 * and hands it to a matching static setter, which writes the field directly. The static setters
 * can also be called on their own by code that already holds the values. No value is checked for
 * null here, and each injection calls every Provider again.
 */
package com.dranelix.android.base.ui.fragment.changecountry.fragment;

import com.dranelix.android.base.ui.fragment.changecountry.adapter.ChangeCountryLegacyAdapter;
import com.dranelix.android.base.ui.fragment.changecountry.viewmodel.ChangeCountryLegacyViewModelFactory;
import com.dranelix.persistence.settings.EnableSmartLockAppSetting;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class ChangeCountryLegacyFragment_MembersInjector implements MembersInjector<ChangeCountryLegacyFragment> {
  private final Provider<ChangeCountryLegacyViewModelFactory> changeCountryLegacyViewModelFactoryProvider;

  private final Provider<EnableSmartLockAppSetting> enableSmartLockAppSettingProvider;

  private final Provider<ChangeCountryLegacyAdapter> adapterProvider;

  /**
   * The Providers are stored, not resolved, so nothing is built until injectMembers runs. The
   * constructor and create take the same three arguments in the same order.
   */
  public ChangeCountryLegacyFragment_MembersInjector(
      Provider<ChangeCountryLegacyViewModelFactory> changeCountryLegacyViewModelFactoryProvider,
      Provider<EnableSmartLockAppSetting> enableSmartLockAppSettingProvider,
      Provider<ChangeCountryLegacyAdapter> adapterProvider) {
    this.changeCountryLegacyViewModelFactoryProvider = changeCountryLegacyViewModelFactoryProvider;
    this.enableSmartLockAppSettingProvider = enableSmartLockAppSettingProvider;
    this.adapterProvider = adapterProvider;
  }

  public static MembersInjector<ChangeCountryLegacyFragment> create(
      Provider<ChangeCountryLegacyViewModelFactory> changeCountryLegacyViewModelFactoryProvider,
      Provider<EnableSmartLockAppSetting> enableSmartLockAppSettingProvider,
      Provider<ChangeCountryLegacyAdapter> adapterProvider) {
    return new ChangeCountryLegacyFragment_MembersInjector(changeCountryLegacyViewModelFactoryProvider, enableSmartLockAppSettingProvider, adapterProvider);
  }

  @Override
  public void injectMembers(ChangeCountryLegacyFragment instance) {
    // Fields are set in a fixed order: factory, then setting, then adapter. A Provider that throws
    // stops the sequence, and any later fields keep their previous values.
    injectChangeCountryLegacyViewModelFactory(instance, changeCountryLegacyViewModelFactoryProvider.get());
    injectEnableSmartLockAppSetting(instance, enableSmartLockAppSettingProvider.get());
    injectAdapter(instance, adapterProvider.get());
  }

  @InjectedFieldSignature("com.dranelix.android.base.ui.fragment.changecountry.fragment.ChangeCountryLegacyFragment.changeCountryLegacyViewModelFactory")
  public static void injectChangeCountryLegacyViewModelFactory(ChangeCountryLegacyFragment instance,
      ChangeCountryLegacyViewModelFactory changeCountryLegacyViewModelFactory) {
    // Each setter assigns the field directly, so it compiles only while the target field stays
    // non-private and visible from this package. Making a field private means changing its setter
    // too.
    instance.changeCountryLegacyViewModelFactory = changeCountryLegacyViewModelFactory;
  }

  @InjectedFieldSignature("com.dranelix.android.base.ui.fragment.changecountry.fragment.ChangeCountryLegacyFragment.enableSmartLockAppSetting")
  public static void injectEnableSmartLockAppSetting(ChangeCountryLegacyFragment instance,
      EnableSmartLockAppSetting enableSmartLockAppSetting) {
    instance.enableSmartLockAppSetting = enableSmartLockAppSetting;
  }

  @InjectedFieldSignature("com.dranelix.android.base.ui.fragment.changecountry.fragment.ChangeCountryLegacyFragment.adapter")
  public static void injectAdapter(ChangeCountryLegacyFragment instance,
      ChangeCountryLegacyAdapter adapter) {
    instance.adapter = adapter;
  }
}
