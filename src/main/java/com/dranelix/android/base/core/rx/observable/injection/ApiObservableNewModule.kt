package com.dranelix.android.base.core.rx.observable.injection

import com.dranelix.android.base.utils.LoggingUtils
import com.dranelix.persistence.settings.HttpLoggingAppSetting
import com.dranelix.core.utils.ApplicationUtils
import com.obrario.core.networking.HttpLoggingLevel
import com.obrario.core.networking.RetrofitApiClientFactory
import com.obrario.coremedia.getcomponentbykey.GetComponentByKeyFactory
import com.obrario.coremedia.getcomponentbykey.InternalComponentByKeyClient
import com.obrario.country.InternalCountryLegacyClient
import com.obrario.country.getstates.GetStatesFactory
import com.obrario.gdpr.InternalConsentsClient
import com.obrario.gdpr.getschema.GetSchemaFactory
import com.obrario.gdpr.getuserconsents.GetUserConsentsFactory
import com.obrario.gdpr.setuserconsents.SetUserConsentsFactory
import com.obrario.sdk.core.apicalls.factory.ApiClientFactory
import com.obrario.sdk.core.apicalls.factory.ApiErrorParser
import com.obrario.sdk.core.apicalls.factory.BaseUrlManager
import com.obrario.sdk.core.apicalls.factory.CacheDirManager
import com.obrario.sdk.core.apicalls.factory.HeadersManager
import com.obrario.sdk.core.apicalls.factory.QueryParamsManager
import com.obrario.sdk.core.application.StoreInfo
import com.obrario.sdk.core.store.SessionStore
import com.obrario.sdk.country.request.getstates.GetStatesRequestFactory
import com.obrario.wcs.session.SessionHandlingCallFactory
import com.obrario.wcs.wallet.InternalGpsClient
import com.obrario.wcs.wallet.InternalVaultClient
import com.obrario.wcs.wallet.InternalWalletClient
import com.obrario.wcs.wallet.addcard.AddCardToWalletFactory
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

/** The SDK's clients and request factories the screens' observables and live data use. */
@Module
object ApiObservableNewModule {

    /** The level chosen in the debug options; none until one is chosen. */
    @Singleton
    @Provides
    fun provideHttpLoggingLevel(httpLoggingAppSetting: HttpLoggingAppSetting): HttpLoggingLevel =
        httpLoggingAppSetting.get()?.let { LoggingUtils.getHttpLoggingLevel(it) } ?: HttpLoggingLevel.None

    @Provides
    fun provideInternalConsentsClient(apiClientFactory: ApiClientFactory): InternalConsentsClient =
        apiClientFactory.makeInternalClient(InternalConsentsClient::class.java)

    @Provides
    fun provideInternalVaultClient(apiClientFactory: ApiClientFactory): InternalVaultClient =
        apiClientFactory.makeInternalClient(InternalVaultClient::class.java)

    @Provides
    fun provideGetSchemaFactory(internalConsentsClient: InternalConsentsClient): GetSchemaFactory =
        GetSchemaFactory(internalConsentsClient)

    @Provides
    fun provideGetUserConsentsFactory(internalConsentsClient: InternalConsentsClient): GetUserConsentsFactory =
        GetUserConsentsFactory(internalConsentsClient)

    @Provides
    fun provideSetUserConsentsFactory(internalConsentsClient: InternalConsentsClient): SetUserConsentsFactory =
        SetUserConsentsFactory(internalConsentsClient)

    @Provides
    fun provideAddCardToWalletFactory(
        internalVaultClient: InternalVaultClient,
        internalWalletClient: InternalWalletClient,
        internalGpsClient: InternalGpsClient,
        sessionHandlingCallFactory: SessionHandlingCallFactory,
        storeInfo: StoreInfo,
        sessionStore: SessionStore
    ): AddCardToWalletFactory = AddCardToWalletFactory(
        internalVaultClient, internalWalletClient, internalGpsClient, sessionHandlingCallFactory, storeInfo, sessionStore
    )

    @Provides
    fun provideVaultApiClientFactory(
        baseUrlManager: BaseUrlManager,
        cacheDirManager: CacheDirManager,
        headersManager: HeadersManager,
        queryParamsManager: QueryParamsManager,
        apiErrorParser: ApiErrorParser,
        httpLoggingLevel: HttpLoggingLevel
    ): ApiClientFactory = RetrofitApiClientFactory(
        baseUrlManager, headersManager, queryParamsManager, cacheDirManager, apiErrorParser, httpLoggingLevel, ApplicationUtils.isDebug
    )

    /** The states service takes no query parameters. */
    @Provides
    fun provideStatesApiClientFactory(
        baseUrlManager: BaseUrlManager,
        cacheDirManager: CacheDirManager,
        headersManager: HeadersManager,
        apiErrorParser: ApiErrorParser,
        httpLoggingLevel: HttpLoggingLevel
    ): ApiClientFactory = RetrofitApiClientFactory(
        { baseUrlManager.getBaseUrl() },
        { emptyMap() },
        { headersManager.getHeaders() },
        apiErrorParser,
        httpLoggingLevel,
        ApplicationUtils.isDebug,
        cacheDir = { cacheDirManager.getCacheDir() }
    )

    @Provides
    @JvmName("provideInternalCountryLegacyClient")
    internal fun provideInternalCountryLegacyClient(apiClientFactory: ApiClientFactory): InternalCountryLegacyClient =
        apiClientFactory.makeInternalClient(InternalCountryLegacyClient::class.java)

    @Provides
    @JvmName("provideGetStatesRequestFactory")
    internal fun provideGetStatesRequestFactory(internalCountryLegacyClient: InternalCountryLegacyClient): GetStatesRequestFactory =
        GetStatesFactory(internalCountryLegacyClient)

    @Provides
    fun provideInternalComponentByKeyClient(apiClientFactory: ApiClientFactory): InternalComponentByKeyClient = apiClientFactory.makeInternalClient(InternalComponentByKeyClient::class.java)

    @Provides
    fun provideGetComponentByKeyFactory(client: InternalComponentByKeyClient, sessionStore: SessionStore): GetComponentByKeyFactory = GetComponentByKeyFactory(client, sessionStore)
}
