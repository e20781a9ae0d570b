/*
 * Builds a SearchVisualSearchMapper for Dagger from one CountryManager provider. get() resolves
 * the provider at call time and passes the result to newInstance, which calls the constructor.
 * create() wraps a provider in a new factory without resolving it.
 */
package com.dranelix.android.base.ui.search.item;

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
public final class SearchVisualSearchMapper_Factory implements Factory<SearchVisualSearchMapper> {
  private final Provider<CountryManager> countryManagerProvider;

  public SearchVisualSearchMapper_Factory(Provider<CountryManager> countryManagerProvider) {
    this.countryManagerProvider = countryManagerProvider;
  }

  @Override
  public SearchVisualSearchMapper get() {
    // Each call builds a new mapper; the CountryManager it gets is whatever the provider returns
    // when get() runs.
    return newInstance(countryManagerProvider.get());
  }

  public static SearchVisualSearchMapper_Factory create(
      Provider<CountryManager> countryManagerProvider) {
    return new SearchVisualSearchMapper_Factory(countryManagerProvider);
  }

  public static SearchVisualSearchMapper newInstance(CountryManager countryManager) {
    // Takes a ready-made CountryManager, so a mapper can be built without any Provider.
    return new SearchVisualSearchMapper(countryManager);
  }
}
