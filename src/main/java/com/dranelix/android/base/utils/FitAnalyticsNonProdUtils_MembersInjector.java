/*
 * Sets the single non-production fit-analytics setting field on an existing
 * FitAnalyticsNonProdUtils. The provider is captured at construction. injectMembers takes one
 * value from it and hands the value to the static setter, which can also be called directly with a
 * plain value.
 */
package com.dranelix.android.base.utils;

import com.dranelix.persistence.settings.FitAnalyticsNonProdSetting;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class FitAnalyticsNonProdUtils_MembersInjector implements MembersInjector<FitAnalyticsNonProdUtils> {
  private final Provider<FitAnalyticsNonProdSetting> fitAnalyticsAppNonProdSettingProvider;

  public FitAnalyticsNonProdUtils_MembersInjector(
      Provider<FitAnalyticsNonProdSetting> fitAnalyticsAppNonProdSettingProvider) {
    this.fitAnalyticsAppNonProdSettingProvider = fitAnalyticsAppNonProdSettingProvider;
  }

  public static MembersInjector<FitAnalyticsNonProdUtils> create(
      Provider<FitAnalyticsNonProdSetting> fitAnalyticsAppNonProdSettingProvider) {
    return new FitAnalyticsNonProdUtils_MembersInjector(fitAnalyticsAppNonProdSettingProvider);
  }

  @Override
  public void injectMembers(FitAnalyticsNonProdUtils instance) {
    // The provider is read on every call, so injecting the same instance twice replaces the field
    // with a fresh value.
    injectFitAnalyticsAppNonProdSetting(instance, fitAnalyticsAppNonProdSettingProvider.get());
  }

  @InjectedFieldSignature("com.dranelix.android.base.utils.FitAnalyticsNonProdUtils.fitAnalyticsAppNonProdSetting")
  public static void injectFitAnalyticsAppNonProdSetting(FitAnalyticsNonProdUtils instance,
      FitAnalyticsNonProdSetting fitAnalyticsAppNonProdSetting) {
    // The field name carries "App" while its type, FitAnalyticsNonProdSetting, does not; the
    // annotation string follows the field.
    instance.fitAnalyticsAppNonProdSetting = fitAnalyticsAppNonProdSetting;
  }
}
