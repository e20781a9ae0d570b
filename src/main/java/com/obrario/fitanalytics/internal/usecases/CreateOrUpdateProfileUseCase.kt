/*
 * Saves a user profile on the IO dispatcher and wraps the result in a FitAnalyticsResult. A
 * profile without an id is created, and one with an id is updated under that id.
 */
package com.obrario.fitanalytics.internal.usecases

import com.obrario.fitanalytics.internal.network.NetworkApiRepositoryException
import com.obrario.fitanalytics.internal.network.Type
import com.obrario.fitanalytics.internal.repository.AuthHeaderProvider
import com.obrario.fitanalytics.internal.repository.FitAnalyticsNetworkRepository
import com.obrario.fitanalytics.sdk.config.FitAnalyticsUser
import com.obrario.fitanalytics.sdk.model.UserProfile
import com.obrario.fitanalytics.sdk.result.FitAnalyticsResult
import com.obrario.fitanalytics.sdk.result.FitAnalyticsResult.GenericErrorResult
import com.obrario.fitanalytics.sdk.result.FitAnalyticsResult.NetworkErrorResult
import com.obrario.fitanalytics.sdk.result.FitAnalyticsResult.SuccessResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class CreateOrUpdateProfileUseCase (private val fitAnalyticsNetworkRepository: FitAnalyticsNetworkRepository,
                                    private val autHeaderProvider: AuthHeaderProvider) {

    suspend fun execute(user: FitAnalyticsUser,
                        userProfile: UserProfile
                        ): FitAnalyticsResult<UserProfile> {
        return withContext(Dispatchers.IO) {
            // This runs outside the try, so an exception from the header lookup, including a
            // NetworkApiRepositoryException, reaches the caller unmapped.
            val authHeader = autHeaderProvider.getAuthorisationHeader(user)
            try {
                val returnProfile =
                    if (userProfile.id == null) {
                        fitAnalyticsNetworkRepository.createProfile(authHeader, userProfile)
                    } else {
                        // The !! relies on the null check just above.
                        fitAnalyticsNetworkRepository.updateProfile(authHeader, userProfile.id!!, userProfile)
                    }
                // The result wraps the profile the repository returns, not the one passed in.
                SuccessResult(returnProfile)
            } catch (ex: NetworkApiRepositoryException) {
                // No HTTP status gets special handling here; a 404 ends up as GenericErrorResult.
                if (ex.type == Type.Connection)
                    NetworkErrorResult
                else
                    GenericErrorResult
            }
        }
    }
}
