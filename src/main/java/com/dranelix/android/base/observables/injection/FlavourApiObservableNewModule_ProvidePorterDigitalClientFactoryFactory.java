/*
 * Assembles an ApiClientFactory from six collaborators: a base URL manager, a cache directory
 * manager, a headers manager, a query parameter manager, an API error parser and an HTTP logging
 * level. create stores one provider for each. get() resolves them in that order and passes the
 * values to the module's shared instance, whose result is null-checked. Only providers are held,
 * so each get() asks the module for a new ApiClientFactory. The Named entry in the qualifier
 * metadata shows that a named qualifier takes part in this binding.
 */
package com.dranelix.android.base.observables.injection;

import com.obrario.core.networking.HttpLoggingLevel;
import com.obrario.sdk.core.apicalls.factory.ApiClientFactory;
import com.obrario.sdk.core.apicalls.factory.ApiErrorParser;
import com.obrario.sdk.core.apicalls.factory.BaseUrlManager;
import com.obrario.sdk.core.apicalls.factory.CacheDirManager;
import com.obrario.sdk.core.apicalls.factory.HeadersManager;
import com.obrario.sdk.core.apicalls.factory.QueryParamsManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("javax.inject.Named")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class FlavourApiObservableNewModule_ProvidePorterDigitalClientFactoryFactory implements Factory<ApiClientFactory> {
  private final Provider<BaseUrlManager> baseUrlManagerProvider;

  private final Provider<CacheDirManager> cacheDirManagerProvider;

  private final Provider<HeadersManager> headersManagerProvider;

  private final Provider<QueryParamsManager> queryParamsManagerProvider;

  private final Provider<ApiErrorParser> apiErrorParserProvider;

  private final Provider<HttpLoggingLevel> httpLoggingLevelProvider;

  public FlavourApiObservableNewModule_ProvidePorterDigitalClientFactoryFactory(
      Provider<BaseUrlManager> baseUrlManagerProvider,
      Provider<CacheDirManager> cacheDirManagerProvider,
      Provider<HeadersManager> headersManagerProvider,
      Provider<QueryParamsManager> queryParamsManagerProvider,
      Provider<ApiErrorParser> apiErrorParserProvider,
      Provider<HttpLoggingLevel> httpLoggingLevelProvider) {
    this.baseUrlManagerProvider = baseUrlManagerProvider;
    this.cacheDirManagerProvider = cacheDirManagerProvider;
    this.headersManagerProvider = headersManagerProvider;
    this.queryParamsManagerProvider = queryParamsManagerProvider;
    this.apiErrorParserProvider = apiErrorParserProvider;
    this.httpLoggingLevelProvider = httpLoggingLevelProvider;
  }

  @Override
  public ApiClientFactory get() {
    // The six providers are queried left to right, in the same order as the constructor
    // parameters, once each per call. If any provider throws, the remaining ones are not queried
    // and the module method is never called.
    return providePorterDigitalClientFactory(baseUrlManagerProvider.get(), cacheDirManagerProvider.get(), headersManagerProvider.get(), queryParamsManagerProvider.get(), apiErrorParserProvider.get(), httpLoggingLevelProvider.get());
  }

  public static FlavourApiObservableNewModule_ProvidePorterDigitalClientFactoryFactory create(
      Provider<BaseUrlManager> baseUrlManagerProvider,
      Provider<CacheDirManager> cacheDirManagerProvider,
      Provider<HeadersManager> headersManagerProvider,
      Provider<QueryParamsManager> queryParamsManagerProvider,
      Provider<ApiErrorParser> apiErrorParserProvider,
      Provider<HttpLoggingLevel> httpLoggingLevelProvider) {
    // Argument order must match the constructor. All six parameters have distinct types, so a swap
    // would fail to compile rather than silently mix up providers.
    return new FlavourApiObservableNewModule_ProvidePorterDigitalClientFactoryFactory(baseUrlManagerProvider, cacheDirManagerProvider, headersManagerProvider, queryParamsManagerProvider, apiErrorParserProvider, httpLoggingLevelProvider);
  }

  // Lets code holding the six resolved values reach the module method without any provider.
  public static ApiClientFactory providePorterDigitalClientFactory(
      BaseUrlManager baseUrlManager, CacheDirManager cacheDirManager, HeadersManager headersManager,
      QueryParamsManager queryParamsManager, ApiErrorParser apiErrorParser,
      HttpLoggingLevel httpLoggingLevel) {
    // checkNotNullFromProvides rejects a null from the module method with NullPointerException, so
    // a module that returns null fails at the point of provision.
    return Preconditions.checkNotNullFromProvides(FlavourApiObservableNewModule.INSTANCE.providePorterDigitalClientFactory(baseUrlManager, cacheDirManager, headersManager, queryParamsManager, apiErrorParser, httpLoggingLevel));
  }
}
