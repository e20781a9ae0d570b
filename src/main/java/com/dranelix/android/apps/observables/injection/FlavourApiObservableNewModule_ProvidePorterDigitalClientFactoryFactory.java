/*
 * A Dagger-generated factory for the "Sections"-qualified ApiClientFactory. It holds seven
 * providers, resolves all of them on each get(), and forwards them to the module, which builds the
 * Retrofit-based client factory. The parameter order here matches the module method: base URL,
 * cache dir, headers, query params, error parser, logging level, system info. The constructor call
 * inside the module uses a different order, so the two must not be confused. Singleton caching is
 * done by the enclosing component.
 */
package com.dranelix.android.apps.observables.injection;

import com.dranelix.common.providers.SystemInfoProvider;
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
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("javax.inject.Named")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class FlavourApiObservableNewModule_ProvidePorterDigitalClientFactoryFactory implements Factory<ApiClientFactory> {
  // This must be wired to the "Sections"-qualified BaseUrlManager, because the module parameter
  // carries that qualifier.
  private final Provider<BaseUrlManager> baseUrlManagerProvider;

  private final Provider<CacheDirManager> cacheDirManagerProvider;

  private final Provider<HeadersManager> headersManagerProvider;

  private final Provider<QueryParamsManager> queryParamsManagerProvider;

  private final Provider<ApiErrorParser> apiErrorParserProvider;

  private final Provider<HttpLoggingLevel> httpLoggingLevelProvider;

  // This field holds a Provider even though its name lacks the Provider suffix. The module only
  // reads isDebug() from the resolved value.
  private final Provider<SystemInfoProvider> systemInfoProvider;

  private FlavourApiObservableNewModule_ProvidePorterDigitalClientFactoryFactory(
      Provider<BaseUrlManager> baseUrlManagerProvider,
      Provider<CacheDirManager> cacheDirManagerProvider,
      Provider<HeadersManager> headersManagerProvider,
      Provider<QueryParamsManager> queryParamsManagerProvider,
      Provider<ApiErrorParser> apiErrorParserProvider,
      Provider<HttpLoggingLevel> httpLoggingLevelProvider,
      Provider<SystemInfoProvider> systemInfoProvider) {
    this.baseUrlManagerProvider = baseUrlManagerProvider;
    this.cacheDirManagerProvider = cacheDirManagerProvider;
    this.headersManagerProvider = headersManagerProvider;
    this.queryParamsManagerProvider = queryParamsManagerProvider;
    this.apiErrorParserProvider = apiErrorParserProvider;
    this.httpLoggingLevelProvider = httpLoggingLevelProvider;
    this.systemInfoProvider = systemInfoProvider;
  }

  @Override
  public ApiClientFactory get() {
    // All seven providers are resolved eagerly on each call, even though the module only uses the
    // debug flag from SystemInfoProvider.
    return providePorterDigitalClientFactory(baseUrlManagerProvider.get(), cacheDirManagerProvider.get(), headersManagerProvider.get(), queryParamsManagerProvider.get(), apiErrorParserProvider.get(), httpLoggingLevelProvider.get(), systemInfoProvider.get());
  }

  public static FlavourApiObservableNewModule_ProvidePorterDigitalClientFactoryFactory create(
      Provider<BaseUrlManager> baseUrlManagerProvider,
      Provider<CacheDirManager> cacheDirManagerProvider,
      Provider<HeadersManager> headersManagerProvider,
      Provider<QueryParamsManager> queryParamsManagerProvider,
      Provider<ApiErrorParser> apiErrorParserProvider,
      Provider<HttpLoggingLevel> httpLoggingLevelProvider,
      Provider<SystemInfoProvider> systemInfoProvider) {
    // The constructor and create() keep the same argument order as the fields. Changing that order
    // here without changing the fields would quietly swap same-typed providers only if the types
    // matched, and here every type differs.
    return new FlavourApiObservableNewModule_ProvidePorterDigitalClientFactoryFactory(baseUrlManagerProvider, cacheDirManagerProvider, headersManagerProvider, queryParamsManagerProvider, apiErrorParserProvider, httpLoggingLevelProvider, systemInfoProvider);
  }

  public static ApiClientFactory providePorterDigitalClientFactory(BaseUrlManager baseUrlManager,
      CacheDirManager cacheDirManager, HeadersManager headersManager,
      QueryParamsManager queryParamsManager, ApiErrorParser apiErrorParser,
      HttpLoggingLevel httpLoggingLevel, SystemInfoProvider systemInfoProvider) {
    // If the module returns null, a NullPointerException is thrown here rather than producing a
    // broken client factory.
    return Preconditions.checkNotNullFromProvides(FlavourApiObservableNewModule.INSTANCE.providePorterDigitalClientFactory(baseUrlManager, cacheDirManager, headersManager, queryParamsManager, apiErrorParser, httpLoggingLevel, systemInfoProvider));
  }
}
