/*
 * Supplies a GetSchemaFactory by resolving an InternalConsentsClient from its provider on each
 * get() call and passing it, through the static helper that rejects a null result, to
 * ApiObservableNewModule.provideGetSchemaFactory.
 */
package com.dranelix.android.base.core.rx.observable.injection;

import com.obrario.gdpr.InternalConsentsClient;
import com.obrario.gdpr.getschema.GetSchemaFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApiObservableNewModule_ProvideGetSchemaFactoryFactory implements Factory<GetSchemaFactory> {
  private final ApiObservableNewModule module;

  /**
   * The same InternalConsentsClient type also feeds
   * ApiObservableNewModule_ProvideGetUserConsentsFactoryFactory. Whether both receive one shared
   * instance depends on the provider passed in, not on this class.
   */
  private final Provider<InternalConsentsClient> internalConsentsClientProvider;

  public ApiObservableNewModule_ProvideGetSchemaFactoryFactory(ApiObservableNewModule module,
      Provider<InternalConsentsClient> internalConsentsClientProvider) {
    this.module = module;
    this.internalConsentsClientProvider = internalConsentsClientProvider;
  }

  @Override
  public GetSchemaFactory get() {
    return provideGetSchemaFactory(module, internalConsentsClientProvider.get());
  }

  public static ApiObservableNewModule_ProvideGetSchemaFactoryFactory create(
      ApiObservableNewModule module,
      Provider<InternalConsentsClient> internalConsentsClientProvider) {
    return new ApiObservableNewModule_ProvideGetSchemaFactoryFactory(module, internalConsentsClientProvider);
  }

  public static GetSchemaFactory provideGetSchemaFactory(ApiObservableNewModule instance,
      InternalConsentsClient internalConsentsClient) {
    // A null from the module raises a NullPointerException with this message instead of reaching
    // the consumer.
    return Preconditions.checkNotNull(instance.provideGetSchemaFactory(internalConsentsClient), "Cannot return null from a non-@Nullable @Provides method");
  }
}
