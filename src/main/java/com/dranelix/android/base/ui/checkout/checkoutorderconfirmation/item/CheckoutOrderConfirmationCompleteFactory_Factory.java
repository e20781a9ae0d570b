/*
 * Supplies CheckoutOrderConfirmationCompleteFactory objects to Dagger. The target takes no
 * constructor arguments, so get() simply calls newInstance() and creates a new object on every
 * call.
 */
package com.dranelix.android.base.ui.checkout.checkoutorderconfirmation.item;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CheckoutOrderConfirmationCompleteFactory_Factory implements Factory<CheckoutOrderConfirmationCompleteFactory> {
  @Override
  public CheckoutOrderConfirmationCompleteFactory get() {
    return newInstance();
  }

  public static CheckoutOrderConfirmationCompleteFactory_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CheckoutOrderConfirmationCompleteFactory newInstance(
      ) {
    return new CheckoutOrderConfirmationCompleteFactory();
  }

  /**
   * The holder idiom creates the single factory instance on the first create() call, and JVM class
   * initialisation makes that creation thread-safe.
   */
  private static final class InstanceHolder {
    private static final CheckoutOrderConfirmationCompleteFactory_Factory INSTANCE = new CheckoutOrderConfirmationCompleteFactory_Factory();
  }
}
