/*
 * Fills three settings fields of a SizeChartFragment from Dagger providers. The three providers
 * are stored once, through the constructor or through create. Each injectMembers call asks every
 * provider for a value at that moment, in the fixed order size unit, country, environment, and
 * writes each result through its own static helper. Whether repeated injections receive the same
 * setting objects depends on how the providers are scoped, not on this class.
 */
package com.dranelix.android.base.ui.fragment.product_details;

import com.dranelix.persistence.settings.CountryNewAppSetting;
import com.dranelix.persistence.settings.EnvironmentAppSetting;
import com.dranelix.persistence.settings.SizeUnitAppSetting;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class SizeChartFragment_MembersInjector implements MembersInjector<SizeChartFragment> {
  private final Provider<SizeUnitAppSetting> sizeUnitAppSettingProvider;

  private final Provider<CountryNewAppSetting> countryNewAppSettingProvider;

  private final Provider<EnvironmentAppSetting> environmentAppSettingProvider;

  public SizeChartFragment_MembersInjector(Provider<SizeUnitAppSetting> sizeUnitAppSettingProvider,
      Provider<CountryNewAppSetting> countryNewAppSettingProvider,
      Provider<EnvironmentAppSetting> environmentAppSettingProvider) {
    this.sizeUnitAppSettingProvider = sizeUnitAppSettingProvider;
    this.countryNewAppSettingProvider = countryNewAppSettingProvider;
    this.environmentAppSettingProvider = environmentAppSettingProvider;
  }

  /**
   * Gives the same result as the constructor, returned as the MembersInjector interface type.
   */
  public static MembersInjector<SizeChartFragment> create(
      Provider<SizeUnitAppSetting> sizeUnitAppSettingProvider,
      Provider<CountryNewAppSetting> countryNewAppSettingProvider,
      Provider<EnvironmentAppSetting> environmentAppSettingProvider) {
    return new SizeChartFragment_MembersInjector(sizeUnitAppSettingProvider, countryNewAppSettingProvider, environmentAppSettingProvider);
  }

  @Override
  public void injectMembers(SizeChartFragment instance) {
    // get() is called on every injection instead of once in the constructor, so each fragment
    // instance receives whatever its provider returns at that time.
    injectSizeUnitAppSetting(instance, sizeUnitAppSettingProvider.get());
    injectCountryNewAppSetting(instance, countryNewAppSettingProvider.get());
    injectEnvironmentAppSetting(instance, environmentAppSettingProvider.get());
  }

  /**
   * The annotation records the fully qualified name of the field this method writes. The field is
   * assigned directly from this class, so it can't be private.
   */
  @InjectedFieldSignature("com.dranelix.android.base.ui.fragment.product_details.SizeChartFragment.sizeUnitAppSetting")
  public static void injectSizeUnitAppSetting(SizeChartFragment instance,
      SizeUnitAppSetting sizeUnitAppSetting) {
    instance.sizeUnitAppSetting = sizeUnitAppSetting;
  }

  @InjectedFieldSignature("com.dranelix.android.base.ui.fragment.product_details.SizeChartFragment.countryNewAppSetting")
  public static void injectCountryNewAppSetting(SizeChartFragment instance,
      CountryNewAppSetting countryNewAppSetting) {
    instance.countryNewAppSetting = countryNewAppSetting;
  }

  @InjectedFieldSignature("com.dranelix.android.base.ui.fragment.product_details.SizeChartFragment.environmentAppSetting")
  public static void injectEnvironmentAppSetting(SizeChartFragment instance,
      EnvironmentAppSetting environmentAppSetting) {
    instance.environmentAppSetting = environmentAppSetting;
  }
}
