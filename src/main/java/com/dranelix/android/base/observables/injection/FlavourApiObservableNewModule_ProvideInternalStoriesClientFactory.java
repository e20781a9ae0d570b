/*
 * Exposes FlavourApiObservableNewModule's InternalStoriesClient binding to Dagger. Each get() call
 * resolves an ApiClientFactory and hands it to provideInternalStoriesClient on the one module
 * object stored at construction. It mirrors the sections-client factory, with a different module
 * method and result type.
 */
package com.dranelix.android.base.observables.injection;

import com.dranelix.porterdigital.InternalStoriesClient;
import com.obrario.sdk.core.apicalls.factory.ApiClientFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FlavourApiObservableNewModule_ProvideInternalStoriesClientFactory implements Factory<InternalStoriesClient> {
  private final FlavourApiObservableNewModule module;

  private final Provider<ApiClientFactory> apiClientFactoryProvider;

  public FlavourApiObservableNewModule_ProvideInternalStoriesClientFactory(
      FlavourApiObservableNewModule module,
      Provider<ApiClientFactory> apiClientFactoryProvider) {
    this.module = module;
    this.apiClientFactoryProvider = apiClientFactoryProvider;
  }

  @Override
  public InternalStoriesClient get() {
    return provideInternalStoriesClient(module, apiClientFactoryProvider.get());
  }

  public static FlavourApiObservableNewModule_ProvideInternalStoriesClientFactory create(
      FlavourApiObservableNewModule module,
      Provider<ApiClientFactory> apiClientFactoryProvider) {
    return new FlavourApiObservableNewModule_ProvideInternalStoriesClientFactory(module, apiClientFactoryProvider);
  }

  /**
   * If the module method returns null, checkNotNull throws NullPointerException with this message
   * instead of passing null on to whatever depends on the stories client.
   */
  public static InternalStoriesClient provideInternalStoriesClient(
      FlavourApiObservableNewModule instance, ApiClientFactory apiClientFactory) {
    return Preconditions.checkNotNull(instance.provideInternalStoriesClient(apiClientFactory), "Cannot return null from a non-@Nullable @Provides method");
  }
}
