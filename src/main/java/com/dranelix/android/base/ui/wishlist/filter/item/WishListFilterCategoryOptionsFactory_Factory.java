/*
 * Supplies WishListFilterCategoryOptionsFactory instances to Dagger, each built around a category
 * mapper read from the provider only when get runs.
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
public final class WishListFilterCategoryOptionsFactory_Factory implements Factory<WishListFilterCategoryOptionsFactory> {
  private final Provider<WishListFilterCategoryOptionModelMapper> mapperProvider;

  public WishListFilterCategoryOptionsFactory_Factory(
      Provider<WishListFilterCategoryOptionModelMapper> mapperProvider) {
    this.mapperProvider = mapperProvider;
  }

  /**
   * Returns a new options factory on every call; two calls share a mapper only if the provider
   * hands back the same one.
   */
  @Override
  public WishListFilterCategoryOptionsFactory get() {
    return newInstance(mapperProvider.get());
  }

  public static WishListFilterCategoryOptionsFactory_Factory create(
      Provider<WishListFilterCategoryOptionModelMapper> mapperProvider) {
    return new WishListFilterCategoryOptionsFactory_Factory(mapperProvider);
  }

  /**
   * Takes a ready mapper and constructs the options factory with it, with no provider involved.
   */
  public static WishListFilterCategoryOptionsFactory newInstance(
      WishListFilterCategoryOptionModelMapper mapper) {
    return new WishListFilterCategoryOptionsFactory(mapper);
  }
}
