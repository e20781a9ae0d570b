/*
 * Fetches exchange currencies from the country API on the io dispatcher. It keeps only those whose
 * ISO code the JVM Currency class accepts. A failed API call gives an error holding the
 * ApiException. If no currency passes the filter, the result is an error with no exception;
 * otherwise it is a success with the filtered list.
 */
package com.dranelix.android.base.ui.approxprice.domain

import javax.inject.Inject
import com.dranelix.android.base.ui.domain.RepositoryResult
import com.dranelix.android.base.utils.extensions.isNotNullOrEmpty
import com.dranelix.api.client.core.exception.ApiException
import com.dranelix.api.client.country.client.CountryApiClient
import com.dranelix.api.client.country.pojo.ExchangeCurrency
import com.dranelix.core.Schedulers
import kotlinx.coroutines.withContext
import java.util.Currency

class GetCurrenciesRepository @Inject constructor(private val countryApiClient: CountryApiClient,
                                   private val schedulers: Schedulers) {

    suspend operator fun invoke(): RepositoryResult<List<ExchangeCurrency>> = withContext(schedulers.io) {
        try {
            val ynapCurrencies = countryApiClient.currencies
            val currencies: MutableList<ExchangeCurrency> = mutableListOf()
            for (currency in ynapCurrencies) {
                // Keep only currencies whose ISO code is known to the JVM
                val isCurrencyValid: Boolean = try {
                    // getInstance throws for an ISO code it does not know, so the catch turns that
                    // case into false and the currency is dropped.
                    Currency.getInstance(currency.iso) != null
                } catch (exception: Exception) {
                    false
                }
                if (isCurrencyValid) {
                    currencies.add(currency)
                }
            }
            if (currencies.isNotNullOrEmpty()) {
                RepositoryResult.SuccessResult(currencies)
            } else {
                // An empty response, or one where every code was rejected, is reported as an
                // error.
                RepositoryResult.ErrorResult<Exception>()
            }
        } catch (exception: ApiException) {
            RepositoryResult.ErrorResult(exception)
        }
    }
}
