/*
 * Builds AccountChangeApproxPriceFactory objects from two inputs, an AccountDefaultModelMapper and
 * an ApproxPriceNewAppSetting. Each is held behind its own provider. get reads the mapper
 * provider, then the setting provider, and passes both to newInstance.
 */
package com.dranelix.android.base.ui.account.landing.item;

import com.dranelix.persistence.settings.ApproxPriceNewAppSetting;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AccountChangeApproxPriceFactory_Factory implements Factory<AccountChangeApproxPriceFactory> {
  private final Provider mapperProvider;

  /**
   * This factory needs a setting in addition to the mapper, and the cast in get requires this
   * provider to yield an ApproxPriceNewAppSetting.
   */
  private final Provider approxPriceAppSettingProvider;

  public AccountChangeApproxPriceFactory_Factory(
      Provider mapperProvider,
      Provider approxPriceAppSettingProvider) {
    this.mapperProvider = mapperProvider;
    this.approxPriceAppSettingProvider = approxPriceAppSettingProvider;
  }

  @Override
  public AccountChangeApproxPriceFactory get() {
    // The mapper is fetched first and the setting second, so if the mapper provider fails, the
    // setting provider is never called.
    return newInstance((AccountDefaultModelMapper) mapperProvider.get(), (ApproxPriceNewAppSetting) approxPriceAppSettingProvider.get());
  }

  public static AccountChangeApproxPriceFactory_Factory create(
      Provider mapperProvider,
      Provider approxPriceAppSettingProvider) {
    return new AccountChangeApproxPriceFactory_Factory(mapperProvider, approxPriceAppSettingProvider);
  }

  public static AccountChangeApproxPriceFactory newInstance(AccountDefaultModelMapper mapper,
      ApproxPriceNewAppSetting approxPriceAppSetting) {
    return new AccountChangeApproxPriceFactory(mapper, approxPriceAppSetting);
  }
}
