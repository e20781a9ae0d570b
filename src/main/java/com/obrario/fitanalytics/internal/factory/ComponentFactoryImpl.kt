/*
 * Builds the SDK's shared collaborators from the application context and SDK config, and hands out
 * use case instances wired to them. The API client, disk store, auth header provider, migration
 * cleanup use case and network repository are each lazy, so each is built on first access and then
 * reused for the life of this factory. Every create method returns a new use case object, but all
 * of them share that same repository and auth provider. The recommendation and primary-profile use
 * cases also share the cleanup use case. Touching one lazy value may build others first: reading
 * authTokenProvider also builds diskStore.
 */
package com.obrario.fitanalytics.internal.factory

import android.content.Context

import com.obrario.fitanalytics.internal.network.FitAnalyticsApi
import com.obrario.fitanalytics.internal.repository.AuthHeaderProvider
import com.obrario.fitanalytics.internal.repository.AuthHeaderProviderImpl
import com.obrario.fitanalytics.internal.repository.FitAnalyticsNetworkRepository
import com.obrario.fitanalytics.internal.repository.FitAnalyticsNetworkRepositoryImpl
import com.obrario.fitanalytics.internal.repository.mapper.RecommendationsMapper
import com.obrario.fitanalytics.internal.repository.mapper.UserMapper
import com.obrario.fitanalytics.internal.sharedprefs.DiskStore
import com.obrario.fitanalytics.internal.sharedprefs.SharedPrefsDiskStore
import com.obrario.fitanalytics.internal.usecases.CheckProductSizeInformationAvailableUseCase
import com.obrario.fitanalytics.internal.usecases.CleanMigrationDataIfNeededUseCase
import com.obrario.fitanalytics.internal.usecases.CreateOrUpdateProfileUseCase
import com.obrario.fitanalytics.internal.usecases.GetPrimaryProfileUseCase
import com.obrario.fitanalytics.internal.usecases.GetSizeRecommendationUseCase
import com.obrario.fitanalytics.sdk.config.FitAnalyticsSdkConfig

internal class ComponentFactoryImpl(
    private val applicationContext: Context,
    private val fitAnalyticsSdkConfig: FitAnalyticsSdkConfig
) : ComponentFactory {

    companion object {
        /**
         * Shared preferences file name, so values stored under it are seen by every holder of this
         * diskStore.
         */
        private const val SHARED_PREFERENCES_NAME = "FitAnalytics_preferences"
    }

    override val fitAnalyticsApi: FitAnalyticsApi by lazy {
        FitAnalyticsApi.create(fitAnalyticsSdkConfig)
    }

    override val diskStore: DiskStore by lazy {
        // MODE_PRIVATE keeps the preferences file readable only by this app.
        val sp = applicationContext.getSharedPreferences(SHARED_PREFERENCES_NAME, Context.MODE_PRIVATE)
        SharedPrefsDiskStore(sp)
    }

    override val authTokenProvider: AuthHeaderProvider by lazy {
        // Shares the same lazily built diskStore instance with the cleanup use case, so both see
        // the same stored values.
        AuthHeaderProviderImpl(fitAnalyticsSdkConfig, diskStore)
    }

    override val cleanMigrationDataIfNeededUseCase: CleanMigrationDataIfNeededUseCase by lazy {
        CleanMigrationDataIfNeededUseCase(diskStore)
    }

    /**
     * Private because only the use cases built below reach the network, each through this single
     * shared instance.
     */
    private val fitAnalyticsNetworkRepository: FitAnalyticsNetworkRepository by lazy {
        FitAnalyticsNetworkRepositoryImpl(fitAnalyticsApi, mapper = UserMapper(), recommendationsMapper = RecommendationsMapper())
    }

    override fun createCreateOrUpdateProfileUseCase(): CreateOrUpdateProfileUseCase {
        return CreateOrUpdateProfileUseCase(
            fitAnalyticsNetworkRepository,
            authTokenProvider
        )
    }

    /**
     * Gets the cleanup use case too, unlike the profile create/update and product check use cases.
     */
    override fun createGetSizeRecommendationUseCase(): GetSizeRecommendationUseCase {
        return GetSizeRecommendationUseCase(
            fitAnalyticsNetworkRepository,
            authTokenProvider,
            cleanMigrationDataIfNeededUseCase
        )
    }

    override fun createGetUserProfileUseCase(): GetPrimaryProfileUseCase {
        return GetPrimaryProfileUseCase(
            fitAnalyticsNetworkRepository,
            authTokenProvider,
            cleanMigrationDataIfNeededUseCase
        )
    }

    /**
     * Exposed as the load-product use case, but it builds the product size availability check.
     */
    override fun createLoadProductUseCase(): CheckProductSizeInformationAvailableUseCase {
        return CheckProductSizeInformationAvailableUseCase(fitAnalyticsNetworkRepository, authTokenProvider)
    }
}
