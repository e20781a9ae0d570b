/*
 * Makes OrderDetailsOrderItemFactory objects for Dagger from an OrderDetailsOrderItemModelMapper
 * provider; get resolves the mapper and newInstance calls the constructor, while create wraps a
 * provider in a new factory.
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
public final class OrderDetailsOrderItemFactory_Factory implements Factory<OrderDetailsOrderItemFactory> {
  // Read again on each get; whether the mapper is a shared object depends on the provider
  // supplied.
  private final Provider<OrderDetailsOrderItemModelMapper> mapperProvider;

  public OrderDetailsOrderItemFactory_Factory(
      Provider<OrderDetailsOrderItemModelMapper> mapperProvider) {
    this.mapperProvider = mapperProvider;
  }

  @Override
  public OrderDetailsOrderItemFactory get() {
    // Two calls build two separate item factories, since newInstance always uses new.
    return newInstance(mapperProvider.get());
  }

  public static OrderDetailsOrderItemFactory_Factory create(
      Provider<OrderDetailsOrderItemModelMapper> mapperProvider) {
    return new OrderDetailsOrderItemFactory_Factory(mapperProvider);
  }

  public static OrderDetailsOrderItemFactory newInstance(OrderDetailsOrderItemModelMapper mapper) {
    return new OrderDetailsOrderItemFactory(mapper);
  }
}
