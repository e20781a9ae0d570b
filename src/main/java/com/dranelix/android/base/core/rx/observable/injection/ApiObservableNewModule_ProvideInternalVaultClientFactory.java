/*
 * Builds an InternalVaultClient by passing an ApiClientFactory, resolved on each get() call, to
 * ApiObservableNewModule.provideInternalVaultClient through a null-checking static helper.
 */
package com.dranelix.android.base.core.rx.observable.injection;

import com.obrario.sdk.core.apicalls.factory.ApiClientFactory;
import com.obrario.wcs.wallet.InternalVaultClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApiObservableNewModule_ProvideInternalVaultClientFactory implements Factory<InternalVaultClient> {
  private final ApiObservableNewModule module;

  /**
   * InternalVaultClient is the first input that
   * ApiObservableNewModule_ProvideAddCardToWalletFactoryFactory takes.
   */
  private final Provider<ApiClientFactory> apiClientFactoryProvider;

  public ApiObservableNewModule_ProvideInternalVaultClientFactory(ApiObservableNewModule module,
      Provider<ApiClientFactory> apiClientFactoryProvider) {
    this.module = module;
    this.apiClientFactoryProvider = apiClientFactoryProvider;
  }

  @Override
  public InternalVaultClient get() {
    return provideInternalVaultClient(module, apiClientFactoryProvider.get());
  }

  public static ApiObservableNewModule_ProvideInternalVaultClientFactory create(
      ApiObservableNewModule module, Provider<ApiClientFactory> apiClientFactoryProvider) {
    return new ApiObservableNewModule_ProvideInternalVaultClientFactory(module, apiClientFactoryProvider);
  }

  public static InternalVaultClient provideInternalVaultClient(ApiObservableNewModule instance,
      ApiClientFactory apiClientFactory) {
    // Throws a NullPointerException with this message if the module returns null; otherwise the
    // client passes through unchanged.
    return Preconditions.checkNotNull(instance.provideInternalVaultClient(apiClientFactory), "Cannot return null from a non-@Nullable @Provides method");
  }
}
