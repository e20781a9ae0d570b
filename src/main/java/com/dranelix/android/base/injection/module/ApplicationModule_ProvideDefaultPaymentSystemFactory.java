/*
 * Supplies the default PaymentSystem by passing a Context to the module's
 * provideDefaultPaymentSystem and rejecting a null result. get() resolves the Context on every
 * call. The static method also works directly with a Context the caller already holds.
 */
package com.dranelix.android.base.injection.module;

import android.content.Context;

import com.obrario.sdk.wallet.model.PaymentSystem;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_ProvideDefaultPaymentSystemFactory implements
    Factory<PaymentSystem> {
  private final ApplicationModule module;

  /**
   * Read each time get() runs, not when the factory is built, so the module receives whatever
   * Context the provider returns then.
   */
  private final Provider<Context> contextProvider;

  public ApplicationModule_ProvideDefaultPaymentSystemFactory(ApplicationModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public PaymentSystem get() {
    return provideDefaultPaymentSystem(module, contextProvider.get());
  }

  public static ApplicationModule_ProvideDefaultPaymentSystemFactory create(ApplicationModule module,
      Provider<Context> contextProvider) {
    return new ApplicationModule_ProvideDefaultPaymentSystemFactory(module, contextProvider);
  }

  public static PaymentSystem provideDefaultPaymentSystem(ApplicationModule instance,
      Context context) {
    // A module that returns null here causes a NullPointerException carrying this message before
    // the value reaches any consumer.
    return Preconditions.checkNotNull(instance.provideDefaultPaymentSystem(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
