package com.dranelix.android.base.core.rx.observable.injection

import com.dranelix.android.base.utils.LoggingUtils
import com.dranelix.persistence.settings.HttpLoggingAppSetting
import com.obrario.core.networking.HttpLoggingLevel
import com.obrario.gdpr.InternalConsentsClient
import com.obrario.gdpr.getschema.GetSchemaFactory
import com.obrario.gdpr.getuserconsents.GetUserConsentsFactory
import com.obrario.gdpr.setuserconsents.SetUserConsentsFactory
import com.obrario.sdk.core.apicalls.factory.ApiClientFactory
import com.obrario.sdk.core.application.StoreInfo
import com.obrario.sdk.core.store.SessionStore
import com.obrario.wcs.session.SessionHandlingCallFactory
import com.obrario.wcs.wallet.InternalGpsClient
import com.obrario.wcs.wallet.InternalVaultClient
import com.obrario.wcs.wallet.InternalWalletClient
import com.obrario.wcs.wallet.addcard.AddCardToWalletFactory
import dagger.Module
import dagger.Provides

/** The SDK's clients and request factories the screens' observables and live data use. */
@Module
object ApiObservableNewModule {

    /** The level chosen in the debug options; none until one is chosen. */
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
}
