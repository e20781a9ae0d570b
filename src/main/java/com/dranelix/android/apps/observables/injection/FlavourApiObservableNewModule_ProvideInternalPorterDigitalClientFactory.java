/*
 * A Dagger-generated factory that turns the "Sections"-qualified ApiClientFactory into the
 * internal client through the module. The @Named entry in @QualifierMetadata reflects that the
 * single provider must supply the qualified binding. The component applies the singleton scope.
 */
package com.dranelix.android.apps.observables.injection;

import com.obrario.porterdigital.InternalPorterDigitalClient;
import com.obrario.sdk.core.apicalls.factory.ApiClientFactory;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("javax.inject.Named")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class FlavourApiObservableNewModule_ProvideInternalPorterDigitalClientFactory implements Factory<InternalPorterDigitalClient> {
  private final Provider<ApiClientFactory> apiClientFactoryProvider;

  private FlavourApiObservableNewModule_ProvideInternalPorterDigitalClientFactory(
      Provider<ApiClientFactory> apiClientFactoryProvider) {
    this.apiClientFactoryProvider = apiClientFactoryProvider;
  }

  @Override
  public InternalPorterDigitalClient get() {
    // The ApiClientFactory provider is resolved on every get(), and this factory does no caching
    // of its own.
    return provideInternalPorterDigitalClient(apiClientFactoryProvider.get());
  }

  public static FlavourApiObservableNewModule_ProvideInternalPorterDigitalClientFactory create(
      Provider<ApiClientFactory> apiClientFactoryProvider) {
    return new FlavourApiObservableNewModule_ProvideInternalPorterDigitalClientFactory(apiClientFactoryProvider);
  }

  public static InternalPorterDigitalClient provideInternalPorterDigitalClient(
      ApiClientFactory apiClientFactory) {
    // A null client from the module fails here with a NullPointerException, before any consumer
    // receives it.
    return Preconditions.checkNotNullFromProvides(FlavourApiObservableNewModule.INSTANCE.provideInternalPorterDigitalClient(apiClientFactory));
  }
}
