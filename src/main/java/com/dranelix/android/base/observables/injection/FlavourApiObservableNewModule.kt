/*
 * Wires the Porter Digital API stack into Hilt. A CMS base URL from PorterUtils feeds a
 * Retrofit-backed ApiClientFactory. That factory builds the InternalPorterDigitalClient, and the
 * articles and stories request factories share that client, each also given the brand name. Dagger
 * resolves this chain through the "Sections" qualifier, not through the order the providers are
 * declared in. The module also exposes ProductDetailsDataRepository as the
 * ProductDetailsRepository interface.
 */
package com.dranelix.android.base.observables.injection

import android.content.Context
import com.dranelix.android.base.utils.PorterUtils
import com.dranelix.api.client.core.env.Brand
import com.dranelix.core.utils.ApplicationUtils
import com.obrario.core.networking.HttpLoggingLevel
import com.obrario.core.networking.RetrofitApiClientFactory
import com.dranelix.porterdigital.InternalPorterDigitalClient
import com.dranelix.porterdigital.getarticles.GetArticlesFactory
import com.dranelix.porterdigital.getarticles.GetArticlesRequestFactory
import com.dranelix.porterdigital.getstories.GetStoriesByCategoryFactory
import com.dranelix.porterdigital.getstories.GetStoriesByCategoryRequestFactory
import com.obrario.sdk.core.apicalls.factory.ApiClientFactory
import com.obrario.sdk.core.apicalls.factory.ApiErrorParser
import com.obrario.sdk.core.apicalls.factory.BaseUrlManager
import com.obrario.sdk.core.apicalls.factory.CacheDirManager
import com.obrario.sdk.core.apicalls.factory.HeadersManager
import com.obrario.sdk.core.apicalls.factory.QueryParamsManager
import com.obrario.sdk.core.apicalls.factory.SimpleBaseUrlManager
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Named
import javax.inject.Singleton
import com.dranelix.domain.productdetails.repository.ProductDetailsDataRepository
import com.dranelix.domain.productdetails.repository.ProductDetailsRepository

/**
 * Installed in SingletonComponent; the Porter Digital client and its factory, URL manager and
 * request factories are one instance each. Its ApiClientFactory and BaseUrlManager are named
 * "Sections", apart from the app's other bindings of those types.
 */
@Module
@InstallIn(SingletonComponent::class)
object FlavourApiObservableNewModule {

    /**
     * Joins the "Sections" URL manager with the app-wide header, query-parameter, cache-dir,
     * error-parser and logging-level bindings, which are unqualified. ApplicationUtils.isDebug is
     * passed as the last argument. Any change to the qualifier here must also be made at
     * provideInternalPorterDigitalClient, or Dagger cannot resolve the client.
     */
    @Named("Sections")
    @Singleton
    @Provides
    fun providePorterDigitalClientFactory(
            @Named("Sections") baseUrlManager: BaseUrlManager,
            cacheDirManager: CacheDirManager,
            headersManager: HeadersManager,
            queryParamsManager: QueryParamsManager,
            apiErrorParser: ApiErrorParser,
            httpLoggingLevel: HttpLoggingLevel
    ): ApiClientFactory = RetrofitApiClientFactory(
            baseUrlManager,
            headersManager,
            queryParamsManager,
            cacheDirManager,
            apiErrorParser,
            httpLoggingLevel,
            ApplicationUtils.isDebug
    )

    /**
     * Builds the client from the "Sections" ApiClientFactory above.
     */
    @Singleton
    @Provides
    fun provideInternalPorterDigitalClient(@Named("Sections") apiClientFactory: ApiClientFactory): InternalPorterDigitalClient =
            apiClientFactory.makeInternalClient(InternalPorterDigitalClient::class.java)

    /**
     * Receives the same singleton InternalPorterDigitalClient as the stories factory below and
     * passes brand.name alongside it, so both request factories talk to one client.
     */
    @Singleton
    @Provides
    fun provideGetArticlesRequestFactory(
            internalSectionsClient: InternalPorterDigitalClient,
            brand: Brand
    ): GetArticlesRequestFactory = GetArticlesFactory(
            internalSectionsClient,
            brand.name
    )

    /**
     * Mirrors the articles provider, with the same shared client and brand name; only the factory
     * class it builds differs.
     */
    @Singleton
    @Provides
    fun provideGetStoriesByCategoryFactory(
            internalStoriesClient: InternalPorterDigitalClient,
            brand: Brand
    ): GetStoriesByCategoryRequestFactory = GetStoriesByCategoryFactory(
            internalStoriesClient,
            brand.name
    )

    /**
     * This is the BaseUrlManager consumed by providePorterDigitalClientFactory.
     */
    @Named("Sections")
    @Singleton
    @Provides
    fun providePorterDigitalUrlManager(@ApplicationContext context: Context): BaseUrlManager =
            SimpleBaseUrlManager(PorterUtils.getCMSApiUrl(context))

    /**
     * Has no scope annotation, so this only rebinds whatever instance Dagger supplies for
     * ProductDetailsDataRepository under the interface type.
     */
    @Provides
    fun provideProductDetailsRepository(repository: ProductDetailsDataRepository): ProductDetailsRepository = repository
}
