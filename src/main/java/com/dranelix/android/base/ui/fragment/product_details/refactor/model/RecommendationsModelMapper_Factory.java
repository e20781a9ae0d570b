/*
 * Dagger Factory for RecommendationsModelMapper, holding Providers for CountryManager and
 * LocaleManager. get resolves the country manager, then the locale manager, and passes them
 * through newInstance to the constructor.
 */
package com.dranelix.android.base.ui.fragment.product_details.refactor.model;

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
public final class RecommendationsModelMapper_Factory implements Factory<RecommendationsModelMapper> {
  private final Provider<CountryManager> countryManagerProvider;

  private final Provider<LocaleManager> localeManagerProvider;

  public RecommendationsModelMapper_Factory(Provider<CountryManager> countryManagerProvider,
      Provider<LocaleManager> localeManagerProvider) {
    this.countryManagerProvider = countryManagerProvider;
    this.localeManagerProvider = localeManagerProvider;
  }

  @Override
  public RecommendationsModelMapper get() {
    // Both Providers are queried on every call and a new mapper is built each time, so any sharing
    // of the managers comes from their own bindings.
    return newInstance(countryManagerProvider.get(), localeManagerProvider.get());
  }

  public static RecommendationsModelMapper_Factory create(
      Provider<CountryManager> countryManagerProvider,
      Provider<LocaleManager> localeManagerProvider) {
    return new RecommendationsModelMapper_Factory(countryManagerProvider, localeManagerProvider);
  }

  // newInstance takes managers that are already resolved, in the same country-then-locale order as
  // the constructor.
  public static RecommendationsModelMapper newInstance(CountryManager countryManager,
      LocaleManager localeManager) {
    return new RecommendationsModelMapper(countryManager, localeManager);
  }
}
