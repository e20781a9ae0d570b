/*
 * Builds OrderDetailsFactory objects for Dagger from seven sub-factory providers covering billing
 * information, create return, groups, order status, order summary, pay now and shipping
 * information. get resolves every provider in declaration order and passes the results to
 * newInstance, which calls the OrderDetailsFactory constructor. Where the providers given are the
 * factory classes shown in this package, such as OrderDetailsGroupFactory_Factory, one get here
 * runs their get methods in turn, so a single call pulls up a whole tree of freshly built
 * sub-factories and mappers.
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
public final class OrderDetailsFactory_Factory implements Factory<OrderDetailsFactory> {
  // Seven provider fields, all assigned once in the constructor; the constructor does no null
  // checks, so a null provider shows up only when get reaches it.
  private final Provider<OrderDetailsBillingInformationFactory> orderDetailsBillingInformationFactoryProvider;

  private final Provider<OrderDetailsCreateReturnFactory> orderDetailsCreateReturnFactoryProvider;

  private final Provider<OrderDetailsGroupFactory> orderDetailsGroupFactoryProvider;

  private final Provider<OrderDetailsOrderStatusFactory> orderDetailsOrderStatusFactoryProvider;

  private final Provider<OrderDetailsOrderSummaryFactory> orderDetailsOrderSummaryFactoryProvider;

  private final Provider<OrderDetailsPayNowFactory> orderDetailsPayNowFactoryProvider;

  private final Provider<OrderDetailsShippingInformationFactory> orderDetailsShippingInformationFactoryProvider;

  // Parameter order here, in create and in newInstance is the same billing, create return, group,
  // status, summary, pay now, shipping sequence; keep all three in step when adding a dependency.
  public OrderDetailsFactory_Factory(
      Provider<OrderDetailsBillingInformationFactory> orderDetailsBillingInformationFactoryProvider,
      Provider<OrderDetailsCreateReturnFactory> orderDetailsCreateReturnFactoryProvider,
      Provider<OrderDetailsGroupFactory> orderDetailsGroupFactoryProvider,
      Provider<OrderDetailsOrderStatusFactory> orderDetailsOrderStatusFactoryProvider,
      Provider<OrderDetailsOrderSummaryFactory> orderDetailsOrderSummaryFactoryProvider,
      Provider<OrderDetailsPayNowFactory> orderDetailsPayNowFactoryProvider,
      Provider<OrderDetailsShippingInformationFactory> orderDetailsShippingInformationFactoryProvider) {
    this.orderDetailsBillingInformationFactoryProvider = orderDetailsBillingInformationFactoryProvider;
    this.orderDetailsCreateReturnFactoryProvider = orderDetailsCreateReturnFactoryProvider;
    this.orderDetailsGroupFactoryProvider = orderDetailsGroupFactoryProvider;
    this.orderDetailsOrderStatusFactoryProvider = orderDetailsOrderStatusFactoryProvider;
    this.orderDetailsOrderSummaryFactoryProvider = orderDetailsOrderSummaryFactoryProvider;
    this.orderDetailsPayNowFactoryProvider = orderDetailsPayNowFactoryProvider;
    this.orderDetailsShippingInformationFactoryProvider = orderDetailsShippingInformationFactoryProvider;
  }

  @Override
  public OrderDetailsFactory get() {
    // Example: two get calls make fourteen provider calls, seven each, and return two distinct
    // OrderDetailsFactory objects; if the group provider throws, the four providers after it are
    // not called and no object is built.
    return newInstance(orderDetailsBillingInformationFactoryProvider.get(), orderDetailsCreateReturnFactoryProvider.get(), orderDetailsGroupFactoryProvider.get(), orderDetailsOrderStatusFactoryProvider.get(), orderDetailsOrderSummaryFactoryProvider.get(), orderDetailsPayNowFactoryProvider.get(), orderDetailsShippingInformationFactoryProvider.get());
  }

  public static OrderDetailsFactory_Factory create(
      Provider<OrderDetailsBillingInformationFactory> orderDetailsBillingInformationFactoryProvider,
      Provider<OrderDetailsCreateReturnFactory> orderDetailsCreateReturnFactoryProvider,
      Provider<OrderDetailsGroupFactory> orderDetailsGroupFactoryProvider,
      Provider<OrderDetailsOrderStatusFactory> orderDetailsOrderStatusFactoryProvider,
      Provider<OrderDetailsOrderSummaryFactory> orderDetailsOrderSummaryFactoryProvider,
      Provider<OrderDetailsPayNowFactory> orderDetailsPayNowFactoryProvider,
      Provider<OrderDetailsShippingInformationFactory> orderDetailsShippingInformationFactoryProvider) {
    // Equivalent to calling the public constructor; kept as a static entry point so callers need
    // not name the constructor.
    return new OrderDetailsFactory_Factory(orderDetailsBillingInformationFactoryProvider, orderDetailsCreateReturnFactoryProvider, orderDetailsGroupFactoryProvider, orderDetailsOrderStatusFactoryProvider, orderDetailsOrderSummaryFactoryProvider, orderDetailsPayNowFactoryProvider, orderDetailsShippingInformationFactoryProvider);
  }

  // Lets callers that already hold all seven sub-factories build an OrderDetailsFactory without
  // providers; since the seven types all differ, a wrong argument order is a compile error.
  public static OrderDetailsFactory newInstance(
      OrderDetailsBillingInformationFactory orderDetailsBillingInformationFactory,
      OrderDetailsCreateReturnFactory orderDetailsCreateReturnFactory,
      OrderDetailsGroupFactory orderDetailsGroupFactory,
      OrderDetailsOrderStatusFactory orderDetailsOrderStatusFactory,
      OrderDetailsOrderSummaryFactory orderDetailsOrderSummaryFactory,
      OrderDetailsPayNowFactory orderDetailsPayNowFactory,
      OrderDetailsShippingInformationFactory orderDetailsShippingInformationFactory) {
    return new OrderDetailsFactory(orderDetailsBillingInformationFactory, orderDetailsCreateReturnFactory, orderDetailsGroupFactory, orderDetailsOrderStatusFactory, orderDetailsOrderSummaryFactory, orderDetailsPayNowFactory, orderDetailsShippingInformationFactory);
  }
}
