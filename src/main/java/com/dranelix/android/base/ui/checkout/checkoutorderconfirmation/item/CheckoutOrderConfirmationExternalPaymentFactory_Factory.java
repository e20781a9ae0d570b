/*
 * Supplies CheckoutOrderConfirmationExternalPaymentFactory objects to Dagger, each built around a
 * CheckoutOrderConfirmationExternalPaymentModelMapper taken from the injected provider. create()
 * stores the provider, and get() resolves a mapper and passes it through newInstance() to the
 * constructor.
 */
package com.dranelix.android.base.ui.checkout.checkoutorderconfirmation.item;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CheckoutOrderConfirmationExternalPaymentFactory_Factory implements Factory<CheckoutOrderConfirmationExternalPaymentFactory> {
  private final Provider<CheckoutOrderConfirmationExternalPaymentModelMapper> mapperProvider;

  public CheckoutOrderConfirmationExternalPaymentFactory_Factory(
      Provider<CheckoutOrderConfirmationExternalPaymentModelMapper> mapperProvider) {
    this.mapperProvider = mapperProvider;
  }

  @Override
  public CheckoutOrderConfirmationExternalPaymentFactory get() {
    // The mapper is resolved on each call, so whether two factories share a mapper depends on how
    // that provider is bound.
    return newInstance(mapperProvider.get());
  }

  public static CheckoutOrderConfirmationExternalPaymentFactory_Factory create(
      Provider<CheckoutOrderConfirmationExternalPaymentModelMapper> mapperProvider) {
    return new CheckoutOrderConfirmationExternalPaymentFactory_Factory(mapperProvider);
  }

  public static CheckoutOrderConfirmationExternalPaymentFactory newInstance(
      CheckoutOrderConfirmationExternalPaymentModelMapper mapper) {
    return new CheckoutOrderConfirmationExternalPaymentFactory(mapper);
  }
}
