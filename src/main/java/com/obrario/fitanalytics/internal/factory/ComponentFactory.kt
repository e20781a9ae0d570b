/*
 * Supplies the SDK's internal parts: the network API, the on-device store, the auth header
 * provider and the migration cleanup as properties, and one use case for each public fit-service
 * call through the create methods. FitAnalyticsImpl calls a create method on every request, so
 * each one is called once per call made through the SDK.
 */
package com.obrario.fitanalytics.internal.factory

import com.obrario.fitanalytics.internal.network.FitAnalyticsApi
import com.obrario.fitanalytics.internal.repository.AuthHeaderProvider
import com.obrario.fitanalytics.internal.sharedprefs.DiskStore
import com.obrario.fitanalytics.internal.usecases.CheckProductSizeInformationAvailableUseCase
import com.obrario.fitanalytics.internal.usecases.CleanMigrationDataIfNeededUseCase
import com.obrario.fitanalytics.internal.usecases.CreateOrUpdateProfileUseCase
import com.obrario.fitanalytics.internal.usecases.GetPrimaryProfileUseCase
import com.obrario.fitanalytics.internal.usecases.GetSizeRecommendationUseCase

internal interface ComponentFactory {
    val fitAnalyticsApi: FitAnalyticsApi
    val diskStore: DiskStore
    val authTokenProvider: AuthHeaderProvider
    val cleanMigrationDataIfNeededUseCase: CleanMigrationDataIfNeededUseCase

    fun createCreateOrUpdateProfileUseCase(): CreateOrUpdateProfileUseCase

    fun createGetSizeRecommendationUseCase(): GetSizeRecommendationUseCase

    /**
     * Backs getPrimaryUserProfile; the use case it returns is run with the configured gender.
     */
    fun createGetUserProfileUseCase(): GetPrimaryProfileUseCase

    /**
     * Backs checkProductSupported, whose Boolean result comes from this use case.
     */
    fun createLoadProductUseCase(): CheckProductSizeInformationAvailableUseCase
}
