/*
 * Builds a SearchVisualSearchFactory for Dagger from one SearchVisualSearchMapper provider. get()
 * resolves the provider on each call and passes the mapper to newInstance, which calls the
 * constructor; create() wraps a provider in a new factory.
 */
package com.dranelix.android.base.ui.search.item;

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
public final class SearchVisualSearchFactory_Factory implements Factory<SearchVisualSearchFactory> {
  private final Provider<SearchVisualSearchMapper> mapperProvider;

  public SearchVisualSearchFactory_Factory(Provider<SearchVisualSearchMapper> mapperProvider) {
    this.mapperProvider = mapperProvider;
  }

  @Override
  public SearchVisualSearchFactory get() {
    // A new factory is built per call; the mapper is shared only if its provider returns the same
    // object.
    return newInstance(mapperProvider.get());
  }

  public static SearchVisualSearchFactory_Factory create(
      Provider<SearchVisualSearchMapper> mapperProvider) {
    return new SearchVisualSearchFactory_Factory(mapperProvider);
  }

  public static SearchVisualSearchFactory newInstance(SearchVisualSearchMapper mapper) {
    return new SearchVisualSearchFactory(mapper);
  }
}
