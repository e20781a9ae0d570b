/*
 * Finds the exchange rate for the currency chosen in the approximate-price setting and returns
 * that ISO code paired with its rate. It reads the setting, asks CurrencyRatesRepository for rates
 * against that ISO, then looks the same ISO up in the returned list.
 */
package com.dranelix.android.base.ui.fragment.product_details.refactor.domain

import javax.inject.Inject
import com.dranelix.android.base.ui.domain.RepositoryResult
import com.dranelix.android.base.ui.domain.UseCaseResult
import com.dranelix.android.base.utils.extensions.getRate
import com.dranelix.persistence.settings.ApproxPriceAppSetting
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class GetCurrencyRateUseCase @Inject constructor(
    private val approxPriceAppSetting: ApproxPriceAppSetting,
    private val repository: CurrencyRatesRepository
) {
    suspend operator fun invoke(): UseCaseResult<Pair<String, Float>> = withContext(Dispatchers.Default) {

        // If there is no stored setting or no ISO, the call ends early with an error that carries
        // no exception, and the repository is never asked.
        val iso = approxPriceAppSetting.get()?.iso
            ?: return@withContext UseCaseResult.ErrorResult<Exception>()

        handleApproximatePrice(iso)
    }

    private suspend fun handleApproximatePrice(currencyIso: String): UseCaseResult<Pair<String,Float>> =
        when (val result = repository.getRates(currencyIso)) {
            is RepositoryResult.SuccessResult -> {
                when (val rate = result.value.toMutableList().getRate(currencyIso)) {
                    // A successful fetch that lacks the requested ISO is still reported as an
                    // error, again without an exception.
                    null -> UseCaseResult.ErrorResult<Exception>()
                    else -> UseCaseResult.SuccessResult(currencyIso to rate)
                }
            }
            is RepositoryResult.ErrorResult<*> -> UseCaseResult.ErrorResult(result.exception)
        }

}
