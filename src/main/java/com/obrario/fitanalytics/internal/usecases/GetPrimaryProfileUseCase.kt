/*
 * Fetches the user's primary profile for a gender on the IO dispatcher. An empty list yields
 * UserProfileNotFound. When a profile is found, CleanMigrationDataIfNeededUseCase runs first, so a
 * logged-in user's stored guest id is dropped only after a profile is confirmed. A connection
 * failure maps to NetworkErrorResult and any other repository error to GenericErrorResult.
 */
package com.obrario.fitanalytics.internal.usecases

import com.obrario.fitanalytics.internal.network.NetworkApiRepositoryException
import com.obrario.fitanalytics.internal.network.Type
import com.obrario.fitanalytics.internal.repository.AuthHeaderProvider
import com.obrario.fitanalytics.internal.repository.FitAnalyticsNetworkRepository
import com.obrario.fitanalytics.sdk.config.FitAnalyticsUser
import com.obrario.fitanalytics.sdk.model.Gender
import com.obrario.fitanalytics.sdk.model.UserProfile
import com.obrario.fitanalytics.sdk.result.FitAnalyticsResult
import com.obrario.fitanalytics.sdk.result.FitAnalyticsResult.GenericErrorResult
import com.obrario.fitanalytics.sdk.result.FitAnalyticsResult.NetworkErrorResult
import com.obrario.fitanalytics.sdk.result.FitAnalyticsResult.SuccessResult
import com.obrario.fitanalytics.sdk.result.FitAnalyticsResult.UserProfileNotFound
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class GetPrimaryProfileUseCase (private val fitAnalyticsNetworkRepository: FitAnalyticsNetworkRepository,
                                private val autHeaderProvider: AuthHeaderProvider,
                                private val cleanMigrationDataIfNeededUseCase: CleanMigrationDataIfNeededUseCase ) {

    suspend fun execute(user: FitAnalyticsUser, gender: Gender): FitAnalyticsResult<UserProfile> {
        return withContext(Dispatchers.IO) {
            try {
                val authHeader = autHeaderProvider.getAuthorisationHeader(user)
                val profiles = fitAnalyticsNetworkRepository.getUserProfiles(authHeader, primary = true, gender = gender)

                // With no profile, the guest id stays stored.
                if (profiles.isEmpty()) {
                    UserProfileNotFound
                } else {
                    // This runs inside the IO block, so any disk write it makes happens off the
                    // caller's thread.
                    cleanMigrationDataIfNeededUseCase.execute(user)
                    // If the repository returns several profiles, only the first is used.
                    SuccessResult(profiles[0])
                }

            } catch (ex: NetworkApiRepositoryException) {
                if (ex.type == Type.Connection)
                    NetworkErrorResult
                else
                    GenericErrorResult
            }
        }
    }
}
