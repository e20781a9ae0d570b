/*
 * Stateless Dagger factory for ProductsPlaceholderProvider. create() returns one shared factory
 * kept in a nested holder class, while get() and newInstance() each build a new provider through
 * its no-argument constructor.
 */
package com.dranelix.android.base.ui.viewmodel.providers.product_list;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Generated from: com.dranelix.android.base.ui.viewmodel.providers.product_list.ProductsPlaceholderProvider
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ProductsPlaceholderProvider_Factory implements Factory<ProductsPlaceholderProvider> {
  @Override
  public ProductsPlaceholderProvider get() {
    return newInstance();
  }

  public static ProductsPlaceholderProvider_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ProductsPlaceholderProvider newInstance() {
    return new ProductsPlaceholderProvider();
  }

  /**
   * Loaded only on the first create() call, which makes the shared factory lazily and only once.
   */
  private static final class InstanceHolder {
    private static final ProductsPlaceholderProvider_Factory INSTANCE = new ProductsPlaceholderProvider_Factory();
  }
}
