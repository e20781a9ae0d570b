/*
 * Builds WishListFilterFactory for Dagger from three providers, one each for the sort, category
 * and catalog option factories. get resolves the three in that order on every call and passes them
 * to newInstance, so each call yields a new filter factory. The constructor and create only store
 * the providers, so nothing is built until get runs.
 */
package com.dranelix.android.base.ui.wishlist.filter.item;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class WishListFilterFactory_Factory implements Factory<WishListFilterFactory> {
  /**
   * Field order here matches the order of the provider lookups in get: sort first, then category,
   * then catalog.
   */
  private final Provider<WishListFilterSortOptionsFactory> wishListFilterSortOptionsFactoryProvider;

  private final Provider<WishListFilterCategoryOptionsFactory> wishListFilterCategoryOptionsFactoryProvider;

  private final Provider<WishListFilterCatalogOptionsFactory> wishListFilterCatalogOptionsFactoryProvider;

  /**
   * Stores the three providers without calling them, so no option factory is built until get runs.
   */
  public WishListFilterFactory_Factory(
      Provider<WishListFilterSortOptionsFactory> wishListFilterSortOptionsFactoryProvider,
      Provider<WishListFilterCategoryOptionsFactory> wishListFilterCategoryOptionsFactoryProvider,
      Provider<WishListFilterCatalogOptionsFactory> wishListFilterCatalogOptionsFactoryProvider) {
    this.wishListFilterSortOptionsFactoryProvider = wishListFilterSortOptionsFactoryProvider;
    this.wishListFilterCategoryOptionsFactoryProvider = wishListFilterCategoryOptionsFactoryProvider;
    this.wishListFilterCatalogOptionsFactoryProvider = wishListFilterCatalogOptionsFactoryProvider;
  }

  @Override
  public WishListFilterFactory get() {
    // Three lookups per call: for example, two calls to get perform six provider lookups and
    // return two separate filter factories.
    return newInstance(wishListFilterSortOptionsFactoryProvider.get(), wishListFilterCategoryOptionsFactoryProvider.get(), wishListFilterCatalogOptionsFactoryProvider.get());
  }

  public static WishListFilterFactory_Factory create(
      Provider<WishListFilterSortOptionsFactory> wishListFilterSortOptionsFactoryProvider,
      Provider<WishListFilterCategoryOptionsFactory> wishListFilterCategoryOptionsFactoryProvider,
      Provider<WishListFilterCatalogOptionsFactory> wishListFilterCatalogOptionsFactoryProvider) {
    return new WishListFilterFactory_Factory(wishListFilterSortOptionsFactoryProvider, wishListFilterCategoryOptionsFactoryProvider, wishListFilterCatalogOptionsFactoryProvider);
  }

  public static WishListFilterFactory newInstance(
      WishListFilterSortOptionsFactory wishListFilterSortOptionsFactory,
      WishListFilterCategoryOptionsFactory wishListFilterCategoryOptionsFactory,
      WishListFilterCatalogOptionsFactory wishListFilterCatalogOptionsFactory) {
    // The three arguments keep the sort, category, catalog order of the filter factory
    // constructor; since their types differ, a swap would not compile.
    return new WishListFilterFactory(wishListFilterSortOptionsFactory, wishListFilterCategoryOptionsFactory, wishListFilterCatalogOptionsFactory);
  }
}
