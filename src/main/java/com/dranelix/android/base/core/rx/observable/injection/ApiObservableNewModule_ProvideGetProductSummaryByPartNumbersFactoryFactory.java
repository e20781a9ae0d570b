/*
 * Supplies a GetProductSummaryByPartNumbersFactory by handing a product client, a
 * SessionHandlingCallFactory and StoreInfo to
 * ApiObservableNewModule.provideGetProductSummaryByPartNumbersFactory. The providers are stored at
 * construction and only resolved inside get(). get() forwards the values through the static
 * helper, which enforces a non-null result. Each get() call resolves all three providers again and
 * calls the module again.
 */
package com.dranelix.android.base.core.rx.observable.injection;

import com.obrario.sdk.core.application.StoreInfo;
import com.obrario.wcs.product.InternalProductClient;
import com.obrario.wcs.product.summary.GetProductSummaryByPartNumbersFactory;
import com.obrario.wcs.session.SessionHandlingCallFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApiObservableNewModule_ProvideGetProductSummaryByPartNumbersFactoryFactory implements Factory<GetProductSummaryByPartNumbersFactory> {
  private final ApiObservableNewModule module;

  private final Provider<InternalProductClient> internalProductClientProvider;

  /**
   * This provider is typed for SessionHandlingCallFactory and feeds the module's second parameter,
   * which the static helper names sessionHandlingCallFactory.
   */
  private final Provider<SessionHandlingCallFactory> sessionDependentCallFactoryProvider;

  private final Provider<StoreInfo> storeInfoProvider;

  public ApiObservableNewModule_ProvideGetProductSummaryByPartNumbersFactoryFactory(
      ApiObservableNewModule module,
      Provider<InternalProductClient> internalProductClientProvider,
      Provider<SessionHandlingCallFactory> sessionDependentCallFactoryProvider,
      Provider<StoreInfo> storeInfoProvider) {
    this.module = module;
    this.internalProductClientProvider = internalProductClientProvider;
    this.sessionDependentCallFactoryProvider = sessionDependentCallFactoryProvider;
    this.storeInfoProvider = storeInfoProvider;
  }

  @Override
  public GetProductSummaryByPartNumbersFactory get() {
    // Providers resolve in argument order: product client, call factory, store info.
    return provideGetProductSummaryByPartNumbersFactory(module, internalProductClientProvider.get(), sessionDependentCallFactoryProvider.get(), storeInfoProvider.get());
  }

  public static ApiObservableNewModule_ProvideGetProductSummaryByPartNumbersFactoryFactory create(
      ApiObservableNewModule module,
      Provider<InternalProductClient> internalProductClientProvider,
      Provider<SessionHandlingCallFactory> sessionDependentCallFactoryProvider,
      Provider<StoreInfo> storeInfoProvider) {
    return new ApiObservableNewModule_ProvideGetProductSummaryByPartNumbersFactoryFactory(module, internalProductClientProvider, sessionDependentCallFactoryProvider, storeInfoProvider);
  }

  /**
   * A null from the module becomes a NullPointerException with the message below. This helper can
   * also be called directly with dependencies that are already resolved.
   */
  public static GetProductSummaryByPartNumbersFactory provideGetProductSummaryByPartNumbersFactory(
      ApiObservableNewModule instance, InternalProductClient internalProductClient,
      SessionHandlingCallFactory sessionHandlingCallFactory, StoreInfo storeInfo) {
    return Preconditions.checkNotNull(instance.provideGetProductSummaryByPartNumbersFactory(internalProductClient, sessionHandlingCallFactory, storeInfo), "Cannot return null from a non-@Nullable @Provides method");
  }
}
