/*
 * Builds a SearchFactory for Dagger from three providers: the suggestion items factory, the recent
 * products factory and the visual search factory. get() resolves each provider when called and
 * passes the three values in constructor order to newInstance. create() wraps providers in a
 * factory without resolving them, and newInstance() takes ready-made dependencies directly.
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
public final class SearchFactory_Factory implements Factory<SearchFactory> {
  // Held unresolved; the suggestion items factory is only obtained when get() runs.
  private final Provider<SearchSuggestionItemsFactory> itemsFactoryProvider;

  private final Provider<SearchRecentProductsFactory> recentProductsFactoryProvider;

  private final Provider<SearchVisualSearchFactory> visualSearchFactoryProvider;

  public SearchFactory_Factory(Provider<SearchSuggestionItemsFactory> itemsFactoryProvider,
      Provider<SearchRecentProductsFactory> recentProductsFactoryProvider,
      Provider<SearchVisualSearchFactory> visualSearchFactoryProvider) {
    this.itemsFactoryProvider = itemsFactoryProvider;
    this.recentProductsFactoryProvider = recentProductsFactoryProvider;
    this.visualSearchFactoryProvider = visualSearchFactoryProvider;
  }

  @Override
  public SearchFactory get() {
    // Each call fetches a value from each of the three providers and constructs a fresh
    // SearchFactory; reuse of the parts depends only on how each provider is bound.
    return newInstance(itemsFactoryProvider.get(), recentProductsFactoryProvider.get(), visualSearchFactoryProvider.get());
  }

  public static SearchFactory_Factory create(
      Provider<SearchSuggestionItemsFactory> itemsFactoryProvider,
      Provider<SearchRecentProductsFactory> recentProductsFactoryProvider,
      Provider<SearchVisualSearchFactory> visualSearchFactoryProvider) {
    return new SearchFactory_Factory(itemsFactoryProvider, recentProductsFactoryProvider, visualSearchFactoryProvider);
  }

  public static SearchFactory newInstance(SearchSuggestionItemsFactory itemsFactory,
      SearchRecentProductsFactory recentProductsFactory,
      SearchVisualSearchFactory visualSearchFactory) {
    // The order is suggestion items, recent products, then visual search, matching the
    // SearchFactory constructor.
    return new SearchFactory(itemsFactory, recentProductsFactory, visualSearchFactory);
  }
}
