/*
 * Builds an InternalConsentsClient from an ApiClientFactory through
 * ApiObservableNewModule.provideInternalConsentsClient. get() resolves the ApiClientFactory
 * provider and forwards it via the static helper, which refuses a null client.
 */
package com.dranelix.android.base.core.rx.observable.injection;

import com.obrario.gdpr.InternalConsentsClient;
import com.obrario.sdk.core.apicalls.factory.ApiClientFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApiObservableNewModule_ProvideInternalConsentsClientFactory implements Factory<InternalConsentsClient> {
  private final ApiObservableNewModule module;

  /**
   * ApiClientFactory is also the single input of the country-legacy and vault client factory
   * classes.
   */
  private final Provider<ApiClientFactory> apiClientFactoryProvider;

  public ApiObservableNewModule_ProvideInternalConsentsClientFactory(ApiObservableNewModule module,
      Provider<ApiClientFactory> apiClientFactoryProvider) {
    this.module = module;
    this.apiClientFactoryProvider = apiClientFactoryProvider;
  }

  @Override
  public InternalConsentsClient get() {
    return provideInternalConsentsClient(module, apiClientFactoryProvider.get());
  }

  public static ApiObservableNewModule_ProvideInternalConsentsClientFactory create(
      ApiObservableNewModule module, Provider<ApiClientFactory> apiClientFactoryProvider) {
    return new ApiObservableNewModule_ProvideInternalConsentsClientFactory(module, apiClientFactoryProvider);
  }

  public static InternalConsentsClient provideInternalConsentsClient(
      ApiObservableNewModule instance, ApiClientFactory apiClientFactory) {
    // NullPointerException with this message if the module yields null; otherwise the client is
    // returned as is.
    return Preconditions.checkNotNull(instance.provideInternalConsentsClient(apiClientFactory), "Cannot return null from a non-@Nullable @Provides method");
  }
}
