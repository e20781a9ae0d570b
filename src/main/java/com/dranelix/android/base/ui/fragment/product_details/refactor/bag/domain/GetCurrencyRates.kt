/*
 * Requests rates for a currency from the country API client on the IO dispatcher and wraps the
 * outcome in a DataSourceResult.
 */
package com.dranelix.android.base.ui.fragment.product_details.refactor.bag.domain

import javax.inject.Inject
import com.dranelix.android.base.R
import com.dranelix.android.base.ui.domain.DataSourceResult
import com.dranelix.android.base.ui.view.core.ResourceProviderActions
import com.dranelix.api.client.country.client.CountryApiClient
import com.dranelix.core.errors.ApiError
import com.dranelix.core.errors.ApiNewException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class GetCurrencyRates @Inject constructor(private val apiClient: CountryApiClient, private val resourceProvider: ResourceProviderActions) {

    /**
     * Builds a new exception on each call, with an unspecified error type and a unknown-error text
     * taken from a string resource.
     */
    private fun handleProductErrors(): ApiNewException =
        ApiNewException(resourceProvider.getString(R.string.product_list_error_unknown), ApiError.UNSPECIFIED)

    suspend operator fun invoke(exchangeCurrencyIso: String): DataSourceResult<Map<String, Float>> =
            withContext(Dispatchers.IO) {
                try {
                    DataSourceResult.SuccessResult(apiClient.getRates(exchangeCurrencyIso))
                } catch (throwable: Throwable) {
                    DataSourceResult.ErrorResult(handleProductErrors())
                }
            }

}
