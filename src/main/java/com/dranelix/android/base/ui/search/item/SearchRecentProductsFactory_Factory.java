/*
 * Builds a SearchRecentProductsFactory for Dagger from a single LocaleManager provider. get()
 * resolves that provider on every call and passes the result to newInstance, which calls the
 * constructor; create() wraps a provider in a new factory.
 */
package com.dranelix.android.base.ui.search.item;

import com.dranelix.domain.LocaleManager;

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
public final class SearchRecentProductsFactory_Factory implements Factory<SearchRecentProductsFactory> {
  private final Provider<LocaleManager> localeManagerProvider;

  public SearchRecentProductsFactory_Factory(Provider<LocaleManager> localeManagerProvider) {
    this.localeManagerProvider = localeManagerProvider;
  }

  @Override
  public SearchRecentProductsFactory get() {
    // A new SearchRecentProductsFactory is built per call, while the LocaleManager it receives is
    // whatever the provider returns at that moment.
    return newInstance(localeManagerProvider.get());
  }

  public static SearchRecentProductsFactory_Factory create(
      Provider<LocaleManager> localeManagerProvider) {
    return new SearchRecentProductsFactory_Factory(localeManagerProvider);
  }

  public static SearchRecentProductsFactory newInstance(LocaleManager localeManager) {
    return new SearchRecentProductsFactory(localeManager);
  }
}
