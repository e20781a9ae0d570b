/*
 * Asks the backend whether a product has size information for a shop's language and country, and
 * turns the outcome into a FitAnalyticsResult<Boolean>. The work runs on the IO dispatcher. The
 * auth header is built from the user first, then checkProductAvailable is called, and the product
 * counts as available only if that call does not throw. Repository errors are mapped: 404 becomes
 * SuccessResult(false), a connection failure becomes NetworkErrorResult, and anything else becomes
 * GenericErrorResult.
 */
package com.obrario.fitanalytics.internal.usecases

import com.obrario.fitanalytics.internal.network.NetworkApiRepositoryException
import com.obrario.fitanalytics.internal.network.Type
import com.obrario.fitanalytics.internal.repository.AuthHeaderProvider
import com.obrario.fitanalytics.internal.repository.FitAnalyticsNetworkRepository
import com.obrario.fitanalytics.sdk.config.FitAnalyticsUser
import com.obrario.fitanalytics.sdk.result.FitAnalyticsResult
import com.obrario.fitanalytics.sdk.result.FitAnalyticsResult.GenericErrorResult
import com.obrario.fitanalytics.sdk.result.FitAnalyticsResult.NetworkErrorResult
import com.obrario.fitanalytics.sdk.result.FitAnalyticsResult.SuccessResult
import java.net.HttpURLConnection.HTTP_NOT_FOUND
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class CheckProductSizeInformationAvailableUseCase(private val fitAnalyticsNetworkRepository: FitAnalyticsNetworkRepository,
                                              private val autHeaderProvider: AuthHeaderProvider) {

    suspend fun execute(user: FitAnalyticsUser,
                        productId: String,
                        shopLanguage: String,
                        shopCountry: String): FitAnalyticsResult<Boolean> {
        return withContext(Dispatchers.IO) {
            // Only NetworkApiRepositoryException is caught; any other exception reaches the
            // caller.
            try {
                // The header lookup sits inside the try, so a NetworkApiRepositoryException thrown
                // here is mapped the same way as one from the request.
                val authHeader = autHeaderProvider.getAuthorisationHeader(user)
                // The return value is ignored; reaching the next line is what signals
                // availability.
                fitAnalyticsNetworkRepository.checkProductAvailable(authHeader, productId, shopLanguage, shopCountry)
                SuccessResult(true)
            } catch (ex: NetworkApiRepositoryException) {
                // A 404 means the product has no size information
                if (ex.type == Type.HttpError(HTTP_NOT_FOUND))
                    SuccessResult(false)
                else if (ex.type == Type.Connection)
                    NetworkErrorResult
                else
                    GenericErrorResult
            }
        }
    }

}
