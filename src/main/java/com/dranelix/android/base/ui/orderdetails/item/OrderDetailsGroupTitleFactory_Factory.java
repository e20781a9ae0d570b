/*
 * Makes OrderDetailsGroupTitleFactory objects for Dagger by resolving an
 * OrderDetailsGroupTitleModelMapper provider and passing the mapper to the constructor. create
 * wraps the provider; newInstance builds from a mapper the caller already has.
 */
package com.dranelix.android.base.ui.orderdetails.item;

import javax.inject.Provider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class OrderDetailsGroupTitleFactory_Factory implements Factory<OrderDetailsGroupTitleFactory> {
  // Read on each get; this class keeps no resolved mapper between calls.
  private final Provider<OrderDetailsGroupTitleModelMapper> mapperProvider;

  public OrderDetailsGroupTitleFactory_Factory(
      Provider<OrderDetailsGroupTitleModelMapper> mapperProvider) {
    this.mapperProvider = mapperProvider;
  }

  @Override
  public OrderDetailsGroupTitleFactory get() {
    // Each call returns a new title factory, so callers never share one through this class.
    return newInstance(mapperProvider.get());
  }

  public static OrderDetailsGroupTitleFactory_Factory create(
      Provider<OrderDetailsGroupTitleModelMapper> mapperProvider) {
    return new OrderDetailsGroupTitleFactory_Factory(mapperProvider);
  }

  public static OrderDetailsGroupTitleFactory newInstance(OrderDetailsGroupTitleModelMapper mapper) {
    return new OrderDetailsGroupTitleFactory(mapper);
  }
}
