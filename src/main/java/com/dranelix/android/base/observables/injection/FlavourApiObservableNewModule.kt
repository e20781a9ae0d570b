package com.dranelix.android.base.observables.injection

import android.content.Context
import com.dranelix.android.base.utils.PorterUtils
import com.dranelix.api.client.core.env.Brand
import com.dranelix.core.utils.ApplicationUtils
import com.obrario.core.networking.HttpLoggingLevel
import com.obrario.core.networking.RetrofitApiClientFactory
import com.obrario.porterdigital.InternalPorterDigitalClient
import com.obrario.porterdigital.getarticles.GetArticlesFactory
import com.obrario.porterdigital.getarticles.GetArticlesRequestFactory
import com.obrario.porterdigital.getstories.GetStoriesByCategoryFactory
import com.obrario.porterdigital.getstories.GetStoriesByCategoryRequestFactory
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
import com.dranelix.domain.productdetails.repository.ProductDetailsDataRepository
import com.dranelix.domain.productdetails.repository.ProductDetailsRepository

/**
 * Installed in SingletonComponent, but no provider here is scoped, so each injection gets a new
 * instance.
 */
@Module
@InstallIn(SingletonComponent::class)
object FlavourApiObservableNewModule {

    /**
     * Arguments are positional and their order differs from this parameter list.
     * ApplicationUtils.isDebug is read each time this provider runs.
     */
    @Provides
    fun providePorterDigitalClientFactory(
            baseUrlManager: BaseUrlManager,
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
     * Builds the client from whichever ApiClientFactory the graph binds, which is the one above.
     */
    @Provides
    fun provideInternalPorterDigitalClient(apiClientFactory: ApiClientFactory): InternalPorterDigitalClient =
            apiClientFactory.makeInternalClient(InternalPorterDigitalClient::class.java)

    /**
     * Takes the brand's name string, not the Brand itself.
     */
    @Provides
    fun provideGetArticlesRequestFactory(
            internalSectionsClient: InternalPorterDigitalClient,
            brand: Brand
    ): GetArticlesRequestFactory = GetArticlesFactory(
            internalSectionsClient,
            brand.name
    )

    @Provides
    fun provideGetStoriesByCategoryFactory(
            internalStoriesClient: InternalPorterDigitalClient,
            brand: Brand
    ): GetStoriesByCategoryRequestFactory = GetStoriesByCategoryFactory(
            internalStoriesClient,
            brand.name
    )

    /**
     * This is the BaseUrlManager consumed by providePorterDigitalClientFactory. A second binding
     * of that type in this component would be a duplicate-binding error.
     */
    @Provides
    fun providePorterDigitalUrlManager(@ApplicationContext context: Context): BaseUrlManager =
            SimpleBaseUrlManager(PorterUtils.getCMSApiUrl(context))

    @Provides
    fun provideProductDetailsRepository(repository: ProductDetailsDataRepository): ProductDetailsRepository = repository
}
