/*
 * Adapts provideCountryObservables to Factory<CountryOldObservables>. get() fetches the country
 * API client from its Provider on each call, and the static helper rejects a null result from the
 * module.
 */
package com.dranelix.android.base.core.rx.observable.injection.legacy;

import com.dranelix.android.base.core.rx.observable.api.legacy.CountryOldObservables;
import com.dranelix.api.client.country.client.CountryApiClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApiObservableOldModule_ProvideCountryObservablesFactory implements Factory<CountryOldObservables> {
    private final ApiObservableOldModule module;

    private final Provider<CountryApiClient> apiClientProvider;

    public ApiObservableOldModule_ProvideCountryObservablesFactory(
            ApiObservableOldModule module,
            Provider<CountryApiClient> apiClientProvider) {
        this.module = module;
        this.apiClientProvider = apiClientProvider;
    }

    /**
     * Creates a new CountryOldObservables on each call, because the module method is unscoped and
     * the factory keeps no instance.
     */
    @Override
    public CountryOldObservables get() {
        return provideCountryObservables(
                module,
                apiClientProvider.get());
    }

    /**
     * checkNotNull throws a NullPointerException carrying the message if the module returns null,
     * and otherwise returns the instance unchanged.
     */
    public static CountryOldObservables provideCountryObservables(
            ApiObservableOldModule instance,
            CountryApiClient apiClient) {
        return Preconditions.checkNotNull(
                instance.provideCountryObservables(apiClient), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static ApiObservableOldModule_ProvideCountryObservablesFactory create(
            ApiObservableOldModule module,
            Provider<CountryApiClient> apiClientProvider) {
        return new ApiObservableOldModule_ProvideCountryObservablesFactory(module, apiClientProvider);
    }
}
