/*
 * Supplies a GetStatesRequestFactory built by
 * ApiObservableNewModule.provideGetStatesRequestFactory from an InternalCountryLegacyClient. get()
 * resolves that client from its provider on every call and passes it through the null-checking
 * static helper.
 */
package com.dranelix.android.base.core.rx.observable.injection;

import com.obrario.country.InternalCountryLegacyClient;
import com.obrario.sdk.country.request.getstates.GetStatesRequestFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApiObservableNewModule_ProvideGetStatesRequestFactoryFactory implements Factory<GetStatesRequestFactory> {
  private final ApiObservableNewModule module;

  /**
   * The client is resolved lazily: nothing is fetched at construction, only when get() runs.
   */
  private final Provider<InternalCountryLegacyClient> internalCountryLegacyClientProvider;

  public ApiObservableNewModule_ProvideGetStatesRequestFactoryFactory(ApiObservableNewModule module,
      Provider<InternalCountryLegacyClient> internalCountryLegacyClientProvider) {
    this.module = module;
    this.internalCountryLegacyClientProvider = internalCountryLegacyClientProvider;
  }

  @Override
  public GetStatesRequestFactory get() {
    return provideGetStatesRequestFactory(module, internalCountryLegacyClientProvider.get());
  }

  public static ApiObservableNewModule_ProvideGetStatesRequestFactoryFactory create(
      ApiObservableNewModule module,
      Provider<InternalCountryLegacyClient> internalCountryLegacyClientProvider) {
    return new ApiObservableNewModule_ProvideGetStatesRequestFactoryFactory(module, internalCountryLegacyClientProvider);
  }

  public static GetStatesRequestFactory provideGetStatesRequestFactory(
      ApiObservableNewModule instance, InternalCountryLegacyClient internalCountryLegacyClient) {
    // Throws NullPointerException with this message if the module returns null. Callers that
    // already hold a client may call this helper directly.
    return Preconditions.checkNotNull(instance.provideGetStatesRequestFactory(internalCountryLegacyClient), "Cannot return null from a non-@Nullable @Provides method");
  }
}
