/*
 * Builds a PaymentSystemAppSetting from a SharedPreferenceStore and a default PaymentSystem, each
 * fetched from its provider when get runs. Both are passed through the static provide method to
 * the module, and its result is checked for null. The constructor and create only keep the module
 * and the two providers, so nothing is resolved until get.
 */
package com.dranelix.android.base.injection;

import com.dranelix.persistence.SharedPreferenceStore;
import com.dranelix.persistence.settings.PaymentSystemAppSetting;
import com.obrario.sdk.wallet.model.PaymentSystem;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PersistenceModule_ProvidePaymentSystemAppSettingFactory implements Factory<PaymentSystemAppSetting> {
  private final PersistenceModule module;

  private final Provider<SharedPreferenceStore> storeProvider;

  /**
   * Supplies the default value handed to the module; it is passed through without conversion or a
   * null check, so a null here reaches the module unchanged.
   */
  private final Provider<PaymentSystem> defaultPaymentSystemProvider;

  public PersistenceModule_ProvidePaymentSystemAppSettingFactory(PersistenceModule module,
      Provider<SharedPreferenceStore> storeProvider,
      Provider<PaymentSystem> defaultPaymentSystemProvider) {
    this.module = module;
    this.storeProvider = storeProvider;
    this.defaultPaymentSystemProvider = defaultPaymentSystemProvider;
  }

  @Override
  public PaymentSystemAppSetting get() {
    // The store is requested before the default payment system because arguments are evaluated
    // left to right; both are fetched again on each call.
    return providePaymentSystemAppSetting(module, storeProvider.get(), defaultPaymentSystemProvider.get());
  }

  /**
   * Equivalent to the constructor; neither provider is queried here.
   */
  public static PersistenceModule_ProvidePaymentSystemAppSettingFactory create(
      PersistenceModule module, Provider<SharedPreferenceStore> storeProvider,
      Provider<PaymentSystem> defaultPaymentSystemProvider) {
    return new PersistenceModule_ProvidePaymentSystemAppSettingFactory(module, storeProvider, defaultPaymentSystemProvider);
  }

  public static PaymentSystemAppSetting providePaymentSystemAppSetting(PersistenceModule instance,
      SharedPreferenceStore store, PaymentSystem defaultPaymentSystem) {
    // If the module returns null, Preconditions.checkNotNull throws a NullPointerException with
    // this message.
    return Preconditions.checkNotNull(instance.providePaymentSystemAppSetting(store, defaultPaymentSystem), "Cannot return null from a non-@Nullable @Provides method");
  }
}
