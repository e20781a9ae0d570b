/*
 * Supplies WishListFilterSortOptionsFactory instances to Dagger, each built around a
 * WishListSortOptionsModelMapper read from the provider when get runs.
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
public final class WishListFilterSortOptionsFactory_Factory implements Factory<WishListFilterSortOptionsFactory> {
  private final Provider<WishListSortOptionsModelMapper> mapperProvider;

  public WishListFilterSortOptionsFactory_Factory(
      Provider<WishListSortOptionsModelMapper> mapperProvider) {
    this.mapperProvider = mapperProvider;
  }

  @Override
  public WishListFilterSortOptionsFactory get() {
    // A fresh sort options factory on each call; the mapper is shared only if the provider hands
    // back the same one.
    return newInstance(mapperProvider.get());
  }

  public static WishListFilterSortOptionsFactory_Factory create(
      Provider<WishListSortOptionsModelMapper> mapperProvider) {
    return new WishListFilterSortOptionsFactory_Factory(mapperProvider);
  }

  /**
   * Lets a caller already holding a mapper build the factory without any provider.
   */
  public static WishListFilterSortOptionsFactory newInstance(
      WishListSortOptionsModelMapper mapper) {
    return new WishListFilterSortOptionsFactory(mapper);
  }
}
