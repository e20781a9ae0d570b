/*
 * A Hilt module in the singleton component that builds the chain behind the "Sections" API client.
 * The application Context supplies a CMS base URL, and a "Sections"-qualified BaseUrlManager
 * carries it into a Retrofit-based ApiClientFactory along with the shared header, query, cache,
 * error and logging pieces. That factory creates the internal client, and both request factories
 * take that client together with the brand name. Every binding is @Singleton, so each object is
 * built once per component, and consumers must ask with @Named("Sections") to get the qualified
 * URL manager and client factory.
 */
package com.dranelix.android.apps.observables.injection;

import android.content.Context;

import com.dranelix.android.apps.utils.PorterUtils;
import com.dranelix.common.models.Brand;
import com.dranelix.common.providers.SystemInfoProvider;
import com.obrario.core.networking.HttpLoggingLevel;
import com.obrario.core.networking.RetrofitApiClientFactory;
import com.obrario.porterdigital.InternalPorterDigitalClient;
import com.obrario.porterdigital.getarticles.GetArticlesFactory;
import com.obrario.porterdigital.getarticles.GetArticlesRequestFactory;
import com.obrario.porterdigital.getstories.GetStoriesByCategoryFactory;
import com.obrario.porterdigital.getstories.GetStoriesByCategoryRequestFactory;
import com.obrario.sdk.core.apicalls.factory.ApiClientFactory;
import com.obrario.sdk.core.apicalls.factory.ApiErrorParser;
import com.obrario.sdk.core.apicalls.factory.BaseUrlManager;
import com.obrario.sdk.core.apicalls.factory.CacheDirManager;
import com.obrario.sdk.core.apicalls.factory.HeadersManager;
import com.obrario.sdk.core.apicalls.factory.QueryParamsManager;
import com.obrario.sdk.core.apicalls.factory.SimpleBaseUrlManager;

import org.jetbrains.annotations.NotNull;

import javax.inject.Named;
import javax.inject.Singleton;

import dagger.Module;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.qualifiers.ApplicationContext;
import dagger.hilt.components.SingletonComponent;

import unnamed.l02;

@Module
@InstallIn(SingletonComponent.class)
public final class FlavourApiObservableNewModule {

    public static final int $stable = 0;

    @NotNull
    public static final FlavourApiObservableNewModule INSTANCE = new FlavourApiObservableNewModule();

    private FlavourApiObservableNewModule() {
    }

    @Singleton
    @Provides
    public final GetArticlesRequestFactory provideGetArticlesRequestFactory(@NotNull final InternalPorterDigitalClient internalSectionsClient, @NotNull final Brand brand) {
        // Only the brand's name() string goes to the request factory, not the Brand object.
        return new GetArticlesFactory(internalSectionsClient, brand.name());
    }

    @Singleton
    @Provides
    public final GetStoriesByCategoryRequestFactory provideGetStoriesByCategoryFactory(@NotNull final InternalPorterDigitalClient internalStoriesClient, @NotNull final Brand brand) {
        // This takes the same singleton client type as the articles binding, so within one
        // component both request factories share one client instance.
        return new GetStoriesByCategoryFactory(internalStoriesClient, brand.name());
    }

    @Singleton
    @Provides
    public final InternalPorterDigitalClient provideInternalPorterDigitalClient(@Named("Sections") @NotNull final ApiClientFactory apiClientFactory) {
        // The parameter carries the "Sections" qualifier, so only the qualified ApiClientFactory
        // binding can satisfy it.
        return (InternalPorterDigitalClient)l02.j(apiClientFactory, InternalPorterDigitalClient.class);
    }

    @Named("Sections")
    @Singleton
    @Provides
    public final ApiClientFactory providePorterDigitalClientFactory(@Named("Sections") @NotNull final BaseUrlManager baseUrlManager, @NotNull final CacheDirManager cacheDirManager, @NotNull final HeadersManager headersManager, @NotNull final QueryParamsManager queryParamsManager, @NotNull final ApiErrorParser apiErrorParser, @NotNull final HttpLoggingLevel httpLoggingLevel, @NotNull final SystemInfoProvider systemInfoProvider) {
        // The constructor's argument order differs from this method's parameters: headers and
        // query params come before the cache dir. Check that order when editing. The debug flag is
        // read once, when the singleton is built.
        return new RetrofitApiClientFactory(baseUrlManager, headersManager, queryParamsManager, cacheDirManager, apiErrorParser, httpLoggingLevel, systemInfoProvider.isDebug(), null, 128, null);
    }

    @Named("Sections")
    @Singleton
    @Provides
    public final BaseUrlManager providePorterDigitalUrlManager(@ApplicationContext @NotNull final Context context) {
        // The base URL is read from the context once and then fixed for the lifetime of the
        // singleton.
        return (BaseUrlManager)(new SimpleBaseUrlManager(PorterUtils.getCMSApiUrl(context)));
    }
}
