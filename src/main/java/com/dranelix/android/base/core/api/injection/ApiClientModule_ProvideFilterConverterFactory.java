/*
 * Supplies a FilterConverter to Dagger. It resolves a LadApiClient from its provider and passes it
 * to the module's provideFilterConverter method, and it rejects a null result.
 */
package com.dranelix.android.base.core.api.injection;

import com.dranelix.api.client.lad.client.LadApiClient;
import com.dranelix.api.client.lad.client.builder.filterable.converter.FilterConverter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Holds no cached converter, so each get() call asks the module for a result again.
 */
public final class ApiClientModule_ProvideFilterConverterFactory implements Factory<FilterConverter> {
  private final ApiClientModule module;

  private final Provider<LadApiClient> ladApiClientProvider;

  public ApiClientModule_ProvideFilterConverterFactory(ApiClientModule module,
      Provider<LadApiClient> ladApiClientProvider) {
    this.module = module;
    this.ladApiClientProvider = ladApiClientProvider;
  }

  public static ApiClientModule_ProvideFilterConverterFactory create(ApiClientModule module,
      Provider<LadApiClient> ladApiClientProvider) {
    return new ApiClientModule_ProvideFilterConverterFactory(module, ladApiClientProvider);
  }

  public static FilterConverter provideFilterConverter(ApiClientModule module,
      LadApiClient ladApiClient) {
    // checkNotNull throws NullPointerException with this message if the module method returns
    // null, so callers never receive null.
    return Preconditions.checkNotNull(module.provideFilterConverter(ladApiClient), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public FilterConverter get() {
    // The client is resolved on each call, before the module method runs.
    return provideFilterConverter(module, ladApiClientProvider.get());
  }
}
