/*
 * Builds a SearchSuggestionItemsFactory for Dagger from two providers, one for the item mapper and
 * one for the section divider factory. get() resolves both at call time and passes them, mapper
 * first, to newInstance, which calls the constructor. create() wraps providers in a factory
 * without resolving them.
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
public final class SearchSuggestionItemsFactory_Factory implements Factory<SearchSuggestionItemsFactory> {
  private final Provider<SearchSuggestionItemMapper> itemMapperProvider;

  // The divider factory comes only through this provider, so whether it is shared between
  // instances depends on its binding.
  private final Provider<SearchSectionDividerFactory> sectionDividerFactoryProvider;

  public SearchSuggestionItemsFactory_Factory(
      Provider<SearchSuggestionItemMapper> itemMapperProvider,
      Provider<SearchSectionDividerFactory> sectionDividerFactoryProvider) {
    this.itemMapperProvider = itemMapperProvider;
    this.sectionDividerFactoryProvider = sectionDividerFactoryProvider;
  }

  @Override
  public SearchSuggestionItemsFactory get() {
    // Each call resolves both providers again and builds a new SearchSuggestionItemsFactory;
    // nothing is cached here.
    return newInstance(itemMapperProvider.get(), sectionDividerFactoryProvider.get());
  }

  public static SearchSuggestionItemsFactory_Factory create(
      Provider<SearchSuggestionItemMapper> itemMapperProvider,
      Provider<SearchSectionDividerFactory> sectionDividerFactoryProvider) {
    return new SearchSuggestionItemsFactory_Factory(itemMapperProvider, sectionDividerFactoryProvider);
  }

  public static SearchSuggestionItemsFactory newInstance(SearchSuggestionItemMapper itemMapper,
      SearchSectionDividerFactory sectionDividerFactory) {
    // Can be called directly with ready-made dependencies, with no Provider involved.
    return new SearchSuggestionItemsFactory(itemMapper, sectionDividerFactory);
  }
}
