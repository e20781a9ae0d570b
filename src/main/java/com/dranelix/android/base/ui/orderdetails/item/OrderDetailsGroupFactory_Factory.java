/*
 * Supplies OrderDetailsGroupFactory objects for Dagger from six providers: four item factories for
 * group title, order item, section divider and tracking, plus the remaining groups and shipment
 * groups mappers. get resolves them in declaration order and hands them to newInstance, which
 * calls the constructor. If the title and tracking providers are the factory classes shown in this
 * package, each get here also runs their get methods, which in turn ask their own mapper
 * providers.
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
public final class OrderDetailsGroupFactory_Factory implements Factory<OrderDetailsGroupFactory> {
  // All six provider fields are set once in the constructor and read again on each get; nothing
  // here caches a resolved value.
  private final Provider<OrderDetailsGroupTitleFactory> orderDetailsGroupTitleFactoryProvider;

  private final Provider<OrderDetailsOrderItemFactory> orderDetailsOrderItemFactoryProvider;

  private final Provider<OrderDetailsSectionDividerFactory> orderDetailsSectionDividerFactoryProvider;

  private final Provider<OrderDetailsTrackingFactory> orderDetailsTrackingFactoryProvider;

  private final Provider<RemainingGroupsModelMapper> remainingGroupsModelMapperProvider;

  private final Provider<ShipmentGroupsModelMapper> shipmentGroupsModelMapperProvider;

  public OrderDetailsGroupFactory_Factory(
      Provider<OrderDetailsGroupTitleFactory> orderDetailsGroupTitleFactoryProvider,
      Provider<OrderDetailsOrderItemFactory> orderDetailsOrderItemFactoryProvider,
      Provider<OrderDetailsSectionDividerFactory> orderDetailsSectionDividerFactoryProvider,
      Provider<OrderDetailsTrackingFactory> orderDetailsTrackingFactoryProvider,
      Provider<RemainingGroupsModelMapper> remainingGroupsModelMapperProvider,
      Provider<ShipmentGroupsModelMapper> shipmentGroupsModelMapperProvider) {
    this.orderDetailsGroupTitleFactoryProvider = orderDetailsGroupTitleFactoryProvider;
    this.orderDetailsOrderItemFactoryProvider = orderDetailsOrderItemFactoryProvider;
    this.orderDetailsSectionDividerFactoryProvider = orderDetailsSectionDividerFactoryProvider;
    this.orderDetailsTrackingFactoryProvider = orderDetailsTrackingFactoryProvider;
    this.remainingGroupsModelMapperProvider = remainingGroupsModelMapperProvider;
    this.shipmentGroupsModelMapperProvider = shipmentGroupsModelMapperProvider;
  }

  @Override
  public OrderDetailsGroupFactory get() {
    // Example: with OrderDetailsGroupTitleFactory_Factory as the first provider, this call first
    // builds a new title factory around a mapper from its provider, then resolves the other five;
    // one get therefore creates at least one new OrderDetailsGroupFactory plus whatever the
    // providers build.
    return newInstance(orderDetailsGroupTitleFactoryProvider.get(), orderDetailsOrderItemFactoryProvider.get(), orderDetailsSectionDividerFactoryProvider.get(), orderDetailsTrackingFactoryProvider.get(), remainingGroupsModelMapperProvider.get(), shipmentGroupsModelMapperProvider.get());
  }

  public static OrderDetailsGroupFactory_Factory create(
      Provider<OrderDetailsGroupTitleFactory> orderDetailsGroupTitleFactoryProvider,
      Provider<OrderDetailsOrderItemFactory> orderDetailsOrderItemFactoryProvider,
      Provider<OrderDetailsSectionDividerFactory> orderDetailsSectionDividerFactoryProvider,
      Provider<OrderDetailsTrackingFactory> orderDetailsTrackingFactoryProvider,
      Provider<RemainingGroupsModelMapper> remainingGroupsModelMapperProvider,
      Provider<ShipmentGroupsModelMapper> shipmentGroupsModelMapperProvider) {
    // Same order as the constructor; a new dependency must be added here, in the constructor and
    // in newInstance together.
    return new OrderDetailsGroupFactory_Factory(orderDetailsGroupTitleFactoryProvider, orderDetailsOrderItemFactoryProvider, orderDetailsSectionDividerFactoryProvider, orderDetailsTrackingFactoryProvider, remainingGroupsModelMapperProvider, shipmentGroupsModelMapperProvider);
  }

  public static OrderDetailsGroupFactory newInstance(
      OrderDetailsGroupTitleFactory orderDetailsGroupTitleFactory,
      OrderDetailsOrderItemFactory orderDetailsOrderItemFactory,
      OrderDetailsSectionDividerFactory orderDetailsSectionDividerFactory,
      OrderDetailsTrackingFactory orderDetailsTrackingFactory,
      RemainingGroupsModelMapper remainingGroupsModelMapper,
      ShipmentGroupsModelMapper shipmentGroupsModelMapper) {
    // The six parameter types all differ, so swapping two arguments fails to compile; a null
    // argument is passed on unchecked to the group factory constructor.
    return new OrderDetailsGroupFactory(orderDetailsGroupTitleFactory, orderDetailsOrderItemFactory, orderDetailsSectionDividerFactory, orderDetailsTrackingFactory, remainingGroupsModelMapper, shipmentGroupsModelMapper);
  }
}
