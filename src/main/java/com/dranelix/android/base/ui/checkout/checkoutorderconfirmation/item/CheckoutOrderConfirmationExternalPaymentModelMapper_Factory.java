/*
 * Supplies CheckoutOrderConfirmationExternalPaymentModelMapper objects to Dagger. With no
 * dependencies, create() returns one shared factory, and get() constructs a fresh mapper each time
 * through newInstance().
 */
package com.dranelix.android.base.ui.checkout.checkoutorderconfirmation.item;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CheckoutOrderConfirmationExternalPaymentModelMapper_Factory implements Factory<CheckoutOrderConfirmationExternalPaymentModelMapper> {
  @Override
  public CheckoutOrderConfirmationExternalPaymentModelMapper get() {
    return newInstance();
  }

  public static CheckoutOrderConfirmationExternalPaymentModelMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CheckoutOrderConfirmationExternalPaymentModelMapper newInstance(
      ) {
    return new CheckoutOrderConfirmationExternalPaymentModelMapper();
  }

  /**
   * Holds the shared, stateless factory; class initialisation runs once, so concurrent create()
   * calls all receive the same instance.
   */
  private static final class InstanceHolder {
    private static final CheckoutOrderConfirmationExternalPaymentModelMapper_Factory INSTANCE = new CheckoutOrderConfirmationExternalPaymentModelMapper_Factory();
  }
}
