/*
 * Supplies AccountLoyaltyTierExpansionFactory instances from five providers: an
 * AccountDefaultModelMapper, a brand, a DebugLoyaltyTierExpansionAppSetting, a country manager and
 * a session handler. The constructor and create only record the providers, and get resolves all
 * five in that order and passes them to newInstance, which invokes the item factory's constructor.
 * The mapper itself needs a country manager, so one get call here can involve two country manager
 * lookups, one for the mapper and one direct, and these give the same object only if that provider
 * shares it.
 */
package com.dranelix.android.base.ui.account.landing.item;

import com.dranelix.api.client.core.env.Brand;
import com.dranelix.domain.country.CountryManager;
import com.dranelix.domain.session.repository.SessionHandler;
import com.dranelix.persistence.settings.DebugLoyaltyTierExpansionAppSetting;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class AccountLoyaltyTierExpansionFactory_Factory implements Factory<AccountLoyaltyTierExpansionFactory> {
  private final Provider<AccountDefaultModelMapper> mapperProvider;

  private final Provider<Brand> brandProvider;

  // The field name drops the Debug prefix of its type; it supplies the
  // DebugLoyaltyTierExpansionAppSetting that is passed third to newInstance.
  private final Provider<DebugLoyaltyTierExpansionAppSetting> loyaltyTierExpansionAppSettingProvider;

  private final Provider<CountryManager> countryManagerProvider;

  private final Provider<SessionHandler> sessionHandlerProvider;

  public AccountLoyaltyTierExpansionFactory_Factory(
      Provider<AccountDefaultModelMapper> mapperProvider, Provider<Brand> brandProvider,
      Provider<DebugLoyaltyTierExpansionAppSetting> loyaltyTierExpansionAppSettingProvider,
      Provider<CountryManager> countryManagerProvider,
      Provider<SessionHandler> sessionHandlerProvider) {
    this.mapperProvider = mapperProvider;
    this.brandProvider = brandProvider;
    this.loyaltyTierExpansionAppSettingProvider = loyaltyTierExpansionAppSettingProvider;
    this.countryManagerProvider = countryManagerProvider;
    this.sessionHandlerProvider = sessionHandlerProvider;
  }

  @Override
  public AccountLoyaltyTierExpansionFactory get() {
    // Five lookups per call, evaluated left to right; an exception from any provider aborts the
    // call before the item factory is constructed, and each successful call returns a new one.
    return newInstance(mapperProvider.get(), brandProvider.get(), loyaltyTierExpansionAppSettingProvider.get(), countryManagerProvider.get(), sessionHandlerProvider.get());
  }

  public static AccountLoyaltyTierExpansionFactory_Factory create(
      Provider<AccountDefaultModelMapper> mapperProvider, Provider<Brand> brandProvider,
      Provider<DebugLoyaltyTierExpansionAppSetting> loyaltyTierExpansionAppSettingProvider,
      Provider<CountryManager> countryManagerProvider,
      Provider<SessionHandler> sessionHandlerProvider) {
    return new AccountLoyaltyTierExpansionFactory_Factory(mapperProvider, brandProvider, loyaltyTierExpansionAppSettingProvider, countryManagerProvider, sessionHandlerProvider);
  }

  // For callers that already hold all five values; it skips every provider and goes straight to
  // the constructor.
  public static AccountLoyaltyTierExpansionFactory newInstance(AccountDefaultModelMapper mapper,
      Brand brand, DebugLoyaltyTierExpansionAppSetting loyaltyTierExpansionAppSetting,
      CountryManager countryManager, SessionHandler sessionHandler) {
    // Positional call in the order mapper, brand, setting, country manager, session handler,
    // matching this method's own parameter order.
    return new AccountLoyaltyTierExpansionFactory(mapper, brand, loyaltyTierExpansionAppSetting, countryManager, sessionHandler);
  }
}
