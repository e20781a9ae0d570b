/*
 * Supplies ProductPresentationDetailsMapper objects to Dagger: the mapper needs no dependencies,
 * so one shared factory object builds a fresh mapper on each get call.
 */
package com.dranelix.android.base.zlayer.features.productdetails.mapper;

import dagger.internal.Factory;

public final class ProductPresentationDetailsMapper_Factory implements Factory<ProductPresentationDetailsMapper> {
  @Override
  public ProductPresentationDetailsMapper get() {
    return newInstance();
  }

  public static ProductPresentationDetailsMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ProductPresentationDetailsMapper newInstance() {
    return new ProductPresentationDetailsMapper();
  }

  /**
   * The JVM initializes this holder only when create first reads INSTANCE, so the single factory
   * is built once, lazily and thread-safely.
   */
  private static final class InstanceHolder {
    private static final ProductPresentationDetailsMapper_Factory INSTANCE = new ProductPresentationDetailsMapper_Factory();
  }
}
