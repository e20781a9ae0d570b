/*
 * Builds an InternalCountryLegacyClient from an ApiClientFactory via
 * ApiObservableNewModule.provideInternalCountryLegacyClient. The ApiClientFactory is resolved from
 * its provider each time get() is called and passed through a null-checking static helper.
 */
package com.dranelix.android.base.core.rx.observable.injection;

import com.obrario.country.InternalCountryLegacyClient;
import com.obrario.sdk.core.apicalls.factory.ApiClientFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApiObservableNewModule_ProvideInternalCountryLegacyClientFactory implements Factory<InternalCountryLegacyClient> {
  private final ApiObservableNewModule module;

  private final Provider<ApiClientFactory> apiClientFactoryProvider;

  /**
   * Stores both arguments without checks; a null provider fails only when get() dereferences it.
   */
  public ApiObservableNewModule_ProvideInternalCountryLegacyClientFactory(
      ApiObservableNewModule module, Provider<ApiClientFactory> apiClientFactoryProvider) {
    this.module = module;
    this.apiClientFactoryProvider = apiClientFactoryProvider;
  }

  @Override
  public InternalCountryLegacyClient get() {
    return provideInternalCountryLegacyClient(module, apiClientFactoryProvider.get());
  }

  public static ApiObservableNewModule_ProvideInternalCountryLegacyClientFactory create(
      ApiObservableNewModule module, Provider<ApiClientFactory> apiClientFactoryProvider) {
    return new ApiObservableNewModule_ProvideInternalCountryLegacyClientFactory(module, apiClientFactoryProvider);
  }

  public static InternalCountryLegacyClient provideInternalCountryLegacyClient(
      ApiObservableNewModule instance, ApiClientFactory apiClientFactory) {
    // The module's client is returned unchanged unless it is null, in which case a
    // NullPointerException with this message is thrown.
    return Preconditions.checkNotNull(instance.provideInternalCountryLegacyClient(apiClientFactory), "Cannot return null from a non-@Nullable @Provides method");
  }
}
