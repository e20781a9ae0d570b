/*
 * Wraps the currency repository and sorts a successful list by display name, ignoring case. Any
 * repository error becomes a use-case error.
 */
package com.dranelix.android.base.ui.approxprice.domain

import javax.inject.Inject
import com.dranelix.android.base.ui.domain.RepositoryResult
import com.dranelix.android.base.ui.domain.UseCaseResult
import com.dranelix.api.client.country.pojo.ExchangeCurrency

class GetCurrenciesUseCase @Inject constructor(private val repository: GetCurrenciesRepository) {

    private fun getComparator(): Comparator<ExchangeCurrency> {
        return Comparator { currencyOne: ExchangeCurrency, currencyTwo: ExchangeCurrency ->
            currencyOne.displayName.compareTo(currencyTwo.displayName, true)
        }
    }

    suspend operator fun invoke(): UseCaseResult<List<ExchangeCurrency>> {

        val result = repository.invoke()

        return if (result is RepositoryResult.SuccessResult) {
            UseCaseResult.SuccessResult(result.value.sortedWith(getComparator()))
        } else {
            // Any exception held by the repository error is dropped here, so callers learn only
            // that the call failed.
            UseCaseResult.ErrorResult<Exception>()
        }
    }
}
