/*
 * Fetches size recommendations for a profile and product on the IO dispatcher, building the user's
 * Authorization header first and turning repository failures into result types. The migration
 * cleanup for the user runs only after a successful fetch, so a failed fetch leaves that data in
 * place.
 */
package com.obrario.fitanalytics.internal.usecases

import com.obrario.fitanalytics.internal.network.NetworkApiRepositoryException
import com.obrario.fitanalytics.internal.network.Type
import com.obrario.fitanalytics.internal.repository.AuthHeaderProvider
import com.obrario.fitanalytics.internal.repository.FitAnalyticsNetworkRepository
import com.obrario.fitanalytics.sdk.config.FitAnalyticsUser
import com.obrario.fitanalytics.sdk.model.ShopInfo
import com.obrario.fitanalytics.sdk.model.SizeRecommendation
import com.obrario.fitanalytics.sdk.result.FitAnalyticsResult
import com.obrario.fitanalytics.sdk.result.FitAnalyticsResult.GenericErrorResult
import com.obrario.fitanalytics.sdk.result.FitAnalyticsResult.NetworkErrorResult
import com.obrario.fitanalytics.sdk.result.FitAnalyticsResult.SuccessResult
import com.obrario.fitanalytics.sdk.result.FitAnalyticsResult.UserProfileNotFound
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Recommendations need a saved profile and a product: without a profile id, there is none to use. */
class GetSizeRecommendationUseCase internal constructor(
    private val fitAnalyticsNetworkRepository: FitAnalyticsNetworkRepository,
    private val autHeaderProvider: AuthHeaderProvider,
    private val cleanMigrationDataIfNeededUseCase: CleanMigrationDataIfNeededUseCase
) {
    suspend fun execute(
        user: FitAnalyticsUser,
        profileId: String?,
        productId: String?,
        shopInfo: ShopInfo
    ): FitAnalyticsResult<List<SizeRecommendation>> {
        // Checked before any network work and in this order: with both ids null the result is
        // UserProfileNotFound, and a null product id gives GenericErrorResult only when a profile
        // id is present.
        if (profileId == null) return UserProfileNotFound
        if (productId == null) return GenericErrorResult
        // Building the header runs on IO as well, since the header provider shown reads the disk
        // store and hashes the e-mail.
        return withContext(Dispatchers.IO) {
            try {
                val authHeader = autHeaderProvider.getAuthorisationHeader(user)
                val recommendations = fitAnalyticsNetworkRepository.getSizeRecommendations(
                    authHeader, profileId, productId, shopInfo.shopLanguage, shopInfo.shopCountry, shopInfo.shopSizingSystem
                )
                // Runs only after the recommendations have arrived.
                cleanMigrationDataIfNeededUseCase.execute(user)
                SuccessResult(recommendations)
            } catch (ex: NetworkApiRepositoryException) {
                // Only Connection failures become NetworkErrorResult; any other type becomes
                // GenericErrorResult, and exceptions of other classes are not caught here.
                if (ex.type == Type.Connection) NetworkErrorResult else GenericErrorResult
            }
        }
    }
}
