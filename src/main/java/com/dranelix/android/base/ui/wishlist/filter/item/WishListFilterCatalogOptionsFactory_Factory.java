/*
 * Supplies WishListFilterCatalogOptionsFactory instances to Dagger, each wrapping a mapper taken
 * from the stored provider at the moment get is called.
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
public final class WishListFilterCatalogOptionsFactory_Factory implements Factory<WishListFilterCatalogOptionsFactory> {
  private final Provider<WishListFilterCatalogOptionModelMapper> mapperProvider;

  public WishListFilterCatalogOptionsFactory_Factory(
      Provider<WishListFilterCatalogOptionModelMapper> mapperProvider) {
    this.mapperProvider = mapperProvider;
  }

  /**
   * No caching: every call returns a new options factory, paired with whatever mapper the provider
   * yields for that call.
   */
  @Override
  public WishListFilterCatalogOptionsFactory get() {
    return newInstance(mapperProvider.get());
  }

  public static WishListFilterCatalogOptionsFactory_Factory create(
      Provider<WishListFilterCatalogOptionModelMapper> mapperProvider) {
    return new WishListFilterCatalogOptionsFactory_Factory(mapperProvider);
  }

  /**
   * Builds the options factory directly from a mapper the caller already holds, bypassing the
   * provider.
   */
  public static WishListFilterCatalogOptionsFactory newInstance(
      WishListFilterCatalogOptionModelMapper mapper) {
    return new WishListFilterCatalogOptionsFactory(mapper);
  }
}
