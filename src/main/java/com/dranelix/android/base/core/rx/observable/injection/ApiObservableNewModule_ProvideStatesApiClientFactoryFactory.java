/*
 * Builds the ApiClientFactory for the States client from five collaborators: base URL, cache
 * directory, headers, error parser and HTTP logging level. On every get() call it resolves each of
 * them from its provider and passes them to ApiObservableNewModule.provideStatesApiClientFactory.
 * Nothing is cached here, so any reuse of instances depends on the providers and the module
 * method. The static provide method makes the same call with values already in hand and rejects a
 * null result.
 */
package com.dranelix.android.base.core.rx.observable.injection;

import com.obrario.core.networking.HttpLoggingLevel;
import com.obrario.sdk.core.apicalls.factory.ApiClientFactory;
import com.obrario.sdk.core.apicalls.factory.ApiErrorParser;
import com.obrario.sdk.core.apicalls.factory.BaseUrlManager;
import com.obrario.sdk.core.apicalls.factory.CacheDirManager;
import com.obrario.sdk.core.apicalls.factory.HeadersManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApiObservableNewModule_ProvideStatesApiClientFactoryFactory implements Factory<ApiClientFactory> {
    private final ApiObservableNewModule module;

    private final Provider<BaseUrlManager> baseUrlManagerProvider;

    private final Provider<CacheDirManager> cacheDirManagerProvider;

    private final Provider<HeadersManager> headersManagerProvider;

    private final Provider<ApiErrorParser> apiErrorParserProvider;

    private final Provider<HttpLoggingLevel> httpLoggingLevelProvider;

    /**
     * Providers are stored unresolved and nothing is fetched until get(), so building this object
     * never builds any of the collaborators.
     */
    public ApiObservableNewModule_ProvideStatesApiClientFactoryFactory(ApiObservableNewModule module,
            Provider<BaseUrlManager> baseUrlManagerProvider, Provider<CacheDirManager> cacheDirManagerProvider,
            Provider<HeadersManager> headersManagerProvider, Provider<ApiErrorParser> apiErrorParserProvider,
            Provider<HttpLoggingLevel> httpLoggingLevelProvider) {
        this.module = module;
        this.baseUrlManagerProvider = baseUrlManagerProvider;
        this.cacheDirManagerProvider = cacheDirManagerProvider;
        this.headersManagerProvider = headersManagerProvider;
        this.apiErrorParserProvider = apiErrorParserProvider;
        this.httpLoggingLevelProvider = httpLoggingLevelProvider;
    }

    /**
     * Static entry point that passes its arguments unchanged, in the same order, to the
     * constructor.
     */
    public static ApiObservableNewModule_ProvideStatesApiClientFactoryFactory create(ApiObservableNewModule module,
            Provider<BaseUrlManager> baseUrlManagerProvider, Provider<CacheDirManager> cacheDirManagerProvider,
            Provider<HeadersManager> headersManagerProvider, Provider<ApiErrorParser> apiErrorParserProvider,
            Provider<HttpLoggingLevel> httpLoggingLevelProvider) {
        return new ApiObservableNewModule_ProvideStatesApiClientFactoryFactory(module, baseUrlManagerProvider,
                cacheDirManagerProvider, headersManagerProvider, apiErrorParserProvider, httpLoggingLevelProvider);
    }

    /**
     * Unlike get(), this takes already-resolved values, so a caller holding them can obtain the
     * factory without building providers.
     */
    public static ApiClientFactory provideStatesApiClientFactory(ApiObservableNewModule instance,
            BaseUrlManager baseUrlManager, CacheDirManager cacheDirManager, HeadersManager headersManager,
            ApiErrorParser apiErrorParser, HttpLoggingLevel httpLoggingLevel) {
        // Wrapping the call in checkNotNull turns a null from the module into an immediate
        // NullPointerException with this message. A module method that returns null therefore
        // fails when the value is injected rather than later at first use.
        return Preconditions.checkNotNull(
                instance.provideStatesApiClientFactory(baseUrlManager, cacheDirManager, headersManager, apiErrorParser,
                        httpLoggingLevel),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public ApiClientFactory get() {
        // Providers are resolved in the module method's parameter order. Adding a parameter there
        // means adding Provider provider field here, plus a constructor argument and a create() argument
        // in the same position.
        return provideStatesApiClientFactory(this.module, this.baseUrlManagerProvider.get(),
                this.cacheDirManagerProvider.get(), this.headersManagerProvider.get(), this.apiErrorParserProvider.get(),
                this.httpLoggingLevelProvider.get());
    }
}
