/*
 * Supplies a GetUserConsentsFactory from ApiObservableNewModule.provideGetUserConsentsFactory. The
 * factory is fed an InternalConsentsClient, resolved from the stored provider on each get() call
 * and passed through a static helper that refuses a null result.
 */
package com.dranelix.android.base.core.rx.observable.injection;

import com.obrario.gdpr.InternalConsentsClient;
import com.obrario.gdpr.getuserconsents.GetUserConsentsFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApiObservableNewModule_ProvideGetUserConsentsFactoryFactory implements Factory<GetUserConsentsFactory> {
  private final ApiObservableNewModule module;

  /**
   * Nothing is cached here: each get() asks this provider again and calls the module again, so any
   * sharing depends on the provider supplied.
   */
  private final Provider<InternalConsentsClient> internalConsentsClientProvider;

  public ApiObservableNewModule_ProvideGetUserConsentsFactoryFactory(ApiObservableNewModule module,
      Provider<InternalConsentsClient> internalConsentsClientProvider) {
    this.module = module;
    this.internalConsentsClientProvider = internalConsentsClientProvider;
  }

  @Override
  public GetUserConsentsFactory get() {
    return provideGetUserConsentsFactory(module, internalConsentsClientProvider.get());
  }

  public static ApiObservableNewModule_ProvideGetUserConsentsFactoryFactory create(
      ApiObservableNewModule module,
      Provider<InternalConsentsClient> internalConsentsClientProvider) {
    return new ApiObservableNewModule_ProvideGetUserConsentsFactoryFactory(module, internalConsentsClientProvider);
  }

  public static GetUserConsentsFactory provideGetUserConsentsFactory(
      ApiObservableNewModule instance, InternalConsentsClient internalConsentsClient) {
    // A null result from the module is turned into a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideGetUserConsentsFactory(internalConsentsClient), "Cannot return null from a non-@Nullable @Provides method");
  }
}
