/*
 * Provides PriceDetailsModelMapper to Dagger from Providers of LocaleManager, CountryManager and
 * PricingInformationMapper. get resolves the three in that order and forwards them through
 * newInstance to the PriceDetailsModelMapper constructor, producing a new mapper on each call.
 * create and the public constructor store the Providers without calling them.
 */
package com.dranelix.android.base.ui.fragment.product_details.refactor.model;

import com.dranelix.android.base.ui.base.item.PricingInformationMapper;
import com.dranelix.domain.LocaleManager;
import com.dranelix.domain.country.CountryManager;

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
public final class PriceDetailsModelMapper_Factory implements Factory<PriceDetailsModelMapper> {
  private final Provider<LocaleManager> localeManagerProvider;

  private final Provider<CountryManager> countryManagerProvider;

  // The pricing information mapper is held as a Provider like the two managers, so it is obtained
  // again each time get builds a price details mapper.
  private final Provider<PricingInformationMapper> pricingInformationMapperProvider;

  public PriceDetailsModelMapper_Factory(Provider<LocaleManager> localeManagerProvider,
      Provider<CountryManager> countryManagerProvider,
      Provider<PricingInformationMapper> pricingInformationMapperProvider) {
    this.localeManagerProvider = localeManagerProvider;
    this.countryManagerProvider = countryManagerProvider;
    this.pricingInformationMapperProvider = pricingInformationMapperProvider;
  }

  @Override
  public PriceDetailsModelMapper get() {
    // The locale manager comes first, the country manager second and the pricing mapper third;
    // this order mirrors the constructor, and an exception from any Provider stops construction.
    return newInstance(localeManagerProvider.get(), countryManagerProvider.get(), pricingInformationMapperProvider.get());
  }

  public static PriceDetailsModelMapper_Factory create(
      Provider<LocaleManager> localeManagerProvider,
      Provider<CountryManager> countryManagerProvider,
      Provider<PricingInformationMapper> pricingInformationMapperProvider) {
    return new PriceDetailsModelMapper_Factory(localeManagerProvider, countryManagerProvider, pricingInformationMapperProvider);
  }

  public static PriceDetailsModelMapper newInstance(LocaleManager localeManager,
      CountryManager countryManager, PricingInformationMapper pricingInformationMapper) {
    return new PriceDetailsModelMapper(localeManager, countryManager, pricingInformationMapper);
  }
}
