/*
 * Makes OrderDetailsTrackingFactory objects for Dagger from an OrderDetailsTrackingModelMapper
 * provider; get resolves the mapper and newInstance calls the constructor, while create wraps a
 * provider.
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
public final class OrderDetailsTrackingFactory_Factory implements Factory<OrderDetailsTrackingFactory> {
  // Queried on each get; whether the mapper is shared depends on the provider, not this class.
  private final Provider<OrderDetailsTrackingModelMapper> mapperProvider;

  public OrderDetailsTrackingFactory_Factory(
      Provider<OrderDetailsTrackingModelMapper> mapperProvider) {
    this.mapperProvider = mapperProvider;
  }

  @Override
  public OrderDetailsTrackingFactory get() {
    // Returns a new tracking factory on each call; a null provider throws NullPointerException
    // here.
    return newInstance(mapperProvider.get());
  }

  public static OrderDetailsTrackingFactory_Factory create(
      Provider<OrderDetailsTrackingModelMapper> mapperProvider) {
    return new OrderDetailsTrackingFactory_Factory(mapperProvider);
  }

  public static OrderDetailsTrackingFactory newInstance(OrderDetailsTrackingModelMapper mapper) {
    return new OrderDetailsTrackingFactory(mapper);
  }
}
