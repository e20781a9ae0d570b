/*
 * Builds the ApiClientFactory for the Vault client from six collaborators, resolved on each get()
 * call and handed to ApiObservableNewModule.provideVaultApiClientFactory. It follows the States
 * client factory but adds a QueryParamsManager, which sits between the headers manager and the
 * error parser in every parameter list. Both get() and the static provide method end in the same
 * null check, so a null from the module always surfaces as a NullPointerException.
 */
package com.dranelix.android.base.core.rx.observable.injection;

import com.obrario.core.networking.HttpLoggingLevel;
import com.obrario.sdk.core.apicalls.factory.ApiClientFactory;
import com.obrario.sdk.core.apicalls.factory.ApiErrorParser;
import com.obrario.sdk.core.apicalls.factory.BaseUrlManager;
import com.obrario.sdk.core.apicalls.factory.CacheDirManager;
import com.obrario.sdk.core.apicalls.factory.HeadersManager;
import com.obrario.sdk.core.apicalls.factory.QueryParamsManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApiObservableNewModule_ProvideVaultApiClientFactoryFactory implements Factory<ApiClientFactory> {
    private final ApiObservableNewModule module;

    private final Provider<BaseUrlManager> baseUrlManagerProvider;

    private final Provider<CacheDirManager> cacheDirManagerProvider;

    private final Provider<HeadersManager> headersManagerProvider;

    /**
     * This provider is fourth in the constructor, create(), provide and get() argument lists,
     * which matches its position in the module method. Each position has a distinct type, so a
     * mismatch fails to compile rather than silently swapping values.
     */
    private final Provider<QueryParamsManager> queryParamsManagerProvider;

    private final Provider<ApiErrorParser> apiErrorParserProvider;

    private final Provider<HttpLoggingLevel> httpLoggingLevelProvider;

    public ApiObservableNewModule_ProvideVaultApiClientFactoryFactory(ApiObservableNewModule module,
            Provider<BaseUrlManager> baseUrlManagerProvider, Provider<CacheDirManager> cacheDirManagerProvider,
            Provider<HeadersManager> headersManagerProvider, Provider<QueryParamsManager> queryParamsManagerProvider,
            Provider<ApiErrorParser> apiErrorParserProvider, Provider<HttpLoggingLevel> httpLoggingLevelProvider) {
        this.module = module;
        this.baseUrlManagerProvider = baseUrlManagerProvider;
        this.cacheDirManagerProvider = cacheDirManagerProvider;
        this.headersManagerProvider = headersManagerProvider;
        this.queryParamsManagerProvider = queryParamsManagerProvider;
        this.apiErrorParserProvider = apiErrorParserProvider;
        this.httpLoggingLevelProvider = httpLoggingLevelProvider;
    }

    /**
     * Passes its arguments unchanged to the constructor, and no provider is resolved here.
     */
    public static ApiObservableNewModule_ProvideVaultApiClientFactoryFactory create(ApiObservableNewModule module,
            Provider<BaseUrlManager> baseUrlManagerProvider, Provider<CacheDirManager> cacheDirManagerProvider,
            Provider<HeadersManager> headersManagerProvider, Provider<QueryParamsManager> queryParamsManagerProvider,
            Provider<ApiErrorParser> apiErrorParserProvider, Provider<HttpLoggingLevel> httpLoggingLevelProvider) {
        return new ApiObservableNewModule_ProvideVaultApiClientFactoryFactory(module, baseUrlManagerProvider,
                cacheDirManagerProvider, headersManagerProvider, queryParamsManagerProvider, apiErrorParserProvider,
                httpLoggingLevelProvider);
    }

    public static ApiClientFactory provideVaultApiClientFactory(ApiObservableNewModule instance,
            BaseUrlManager baseUrlManager, CacheDirManager cacheDirManager, HeadersManager headersManager,
            QueryParamsManager queryParamsManager, ApiErrorParser apiErrorParser, HttpLoggingLevel httpLoggingLevel) {
        // The message is the same in every provide method in these modules, so it shows that a
        // module method returned null but not which one did.
        return Preconditions.checkNotNull(instance.provideVaultApiClientFactory(baseUrlManager, cacheDirManager,
                headersManager, queryParamsManager, apiErrorParser, httpLoggingLevel),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public ApiClientFactory get() {
        // Each provider is resolved in turn on every call, from left to right. Because nothing is
        // cached, two ApiClientFactory objects from two get() calls need not be the same instance.
        return provideVaultApiClientFactory(this.module, this.baseUrlManagerProvider.get(),
                this.cacheDirManagerProvider.get(), this.headersManagerProvider.get(),
                this.queryParamsManagerProvider.get(), this.apiErrorParserProvider.get(),
                this.httpLoggingLevelProvider.get());
    }
}
