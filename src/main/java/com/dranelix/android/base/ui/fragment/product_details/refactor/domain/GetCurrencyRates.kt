/*
 * Wraps the country API client's rate request for one exchange currency in a DataSourceResult and
 * runs it on the IO dispatcher. A returned map becomes a success, and any throwable becomes an
 * error built from a localized generic message.
 */
package com.dranelix.android.base.ui.fragment.product_details.refactor.domain

import javax.inject.Inject
import com.dranelix.android.base.R
import com.dranelix.android.base.ui.domain.DataSourceResult
import com.dranelix.android.base.ui.view.core.ResourceProviderActions
import com.dranelix.api.client.country.client.CountryApiClient
import com.dranelix.core.errors.ApiError
import com.dranelix.core.errors.ApiNewException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class GetCurrencyRates @Inject constructor(
    private val apiClient: CountryApiClient,
    private val resourceProvider: ResourceProviderActions
) {

    /**
     * Generate an ApiNewException with the generic unknown error message.
     */
    private fun handleProductErrors(): ApiNewException = ApiNewException(
        message = resourceProvider.getString(R.string.product_list_error_unknown),
        errorType = ApiError.UNSPECIFIED
    )

    /**
     * Fetch the rates from the api client
     */
    suspend operator fun invoke(
        exchangeCurrencyIso: String
    ): DataSourceResult<Map<String, Float>> =
        withContext(Dispatchers.IO) {
            try {
                // The repository turns each key and value of this map into the code and rate of
                // one CurrencyRate.
                DataSourceResult.SuccessResult(apiClient.getRates(exchangeCurrencyIso))
            } catch (throwable: Throwable) {
                // The caught throwable is discarded, so every failure reaches the repository as
                // the same UNSPECIFIED ApiNewException, whatever its cause.
                DataSourceResult.ErrorResult(handleProductErrors())
            }
        }
}
