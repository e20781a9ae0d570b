/*
 * Makes OrderDetailsPayNowFactory objects for Dagger by resolving an OrderDetailsPayNowModelMapper
 * provider and passing the mapper to the constructor; create and newInstance are the static entry
 * points for providers and ready mappers.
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
public final class OrderDetailsPayNowFactory_Factory implements Factory<OrderDetailsPayNowFactory> {
  // Read again on each get; this class stores no mapper.
  private final Provider<OrderDetailsPayNowModelMapper> mapperProvider;

  public OrderDetailsPayNowFactory_Factory(
      Provider<OrderDetailsPayNowModelMapper> mapperProvider) {
    this.mapperProvider = mapperProvider;
  }

  @Override
  public OrderDetailsPayNowFactory get() {
    // Each call builds a new pay now factory, so two calls return two objects.
    return newInstance(mapperProvider.get());
  }

  public static OrderDetailsPayNowFactory_Factory create(
      Provider<OrderDetailsPayNowModelMapper> mapperProvider) {
    return new OrderDetailsPayNowFactory_Factory(mapperProvider);
  }

  public static OrderDetailsPayNowFactory newInstance(OrderDetailsPayNowModelMapper mapper) {
    return new OrderDetailsPayNowFactory(mapper);
  }
}
