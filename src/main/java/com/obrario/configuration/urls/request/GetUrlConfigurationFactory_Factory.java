/*
 * Dagger factory for GetUrlConfigurationFactory, which needs an InternalUrlConfigurationClient.
 * get() resolves the client from its provider and passes it to newInstance, which calls the
 * constructor. Unlike the settings factories, the scope metadata here is empty, so the binding is
 * unscoped and every injection point gets a fresh GetUrlConfigurationFactory.
 */
package com.obrario.configuration.urls.request;

import javax.inject.Provider;

import com.obrario.configuration.urls.InternalUrlConfigurationClient;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Empty scope metadata means no caching layer is added around this factory.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GetUrlConfigurationFactory_Factory implements Factory<GetUrlConfigurationFactory> {
  private final Provider<InternalUrlConfigurationClient> internalUrlConfigurationClientProvider;

  public GetUrlConfigurationFactory_Factory(
      Provider<InternalUrlConfigurationClient> internalUrlConfigurationClientProvider) {
    this.internalUrlConfigurationClientProvider = internalUrlConfigurationClientProvider;
  }

  @Override
  public GetUrlConfigurationFactory get() {
    // The client is resolved on every call, so each new object gets whatever instance the client's
    // own binding provides.
    return newInstance(internalUrlConfigurationClientProvider.get());
  }

  public static GetUrlConfigurationFactory_Factory create(
      Provider<InternalUrlConfigurationClient> internalUrlConfigurationClientProvider) {
    return new GetUrlConfigurationFactory_Factory(internalUrlConfigurationClientProvider);
  }

  public static GetUrlConfigurationFactory newInstance(
      InternalUrlConfigurationClient internalUrlConfigurationClient) {
    return new GetUrlConfigurationFactory(internalUrlConfigurationClient);
  }
}
