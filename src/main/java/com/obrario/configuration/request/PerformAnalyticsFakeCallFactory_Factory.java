/*
 * Dagger factory that builds a PerformAnalyticsFakeCallFactory around an
 * InternalConfigurationClient. create wraps the client provider once when the graph is set up. get
 * asks that provider for a client on each call and hands it to newInstance, so every get returns a
 * new PerformAnalyticsFakeCallFactory. newInstance lets callers skip the provider and pass a
 * client directly.
 */
package com.obrario.configuration.request;

import com.obrario.configuration.InternalConfigurationClient;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PerformAnalyticsFakeCallFactory_Factory implements Factory<PerformAnalyticsFakeCallFactory> {
    /**
     * Resolved lazily in get rather than at construction, so the client is not fetched until a
     * factory instance is actually requested.
     */
    private final Provider<InternalConfigurationClient> internalConfigurationClientProvider;

    public PerformAnalyticsFakeCallFactory_Factory(Provider<InternalConfigurationClient> internalConfigurationClientProvider) {
        this.internalConfigurationClientProvider = internalConfigurationClientProvider;
    }

    public static PerformAnalyticsFakeCallFactory_Factory create(Provider<InternalConfigurationClient> internalConfigurationClientProvider) {
        return new PerformAnalyticsFakeCallFactory_Factory(internalConfigurationClientProvider);
    }

    public static PerformAnalyticsFakeCallFactory newInstance(InternalConfigurationClient internalConfigurationClient) {
        return new PerformAnalyticsFakeCallFactory(internalConfigurationClient);
    }

    @Override // javax.inject.Provider
    public PerformAnalyticsFakeCallFactory get() {
        return newInstance(this.internalConfigurationClientProvider.get());
    }
}
