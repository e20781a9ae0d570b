/*
 * Produces the exchange currency ISO paired with its rate for showing an approximate price. invoke
 * reads ApproxPriceNewAppSetting on Dispatchers.Default and, only when the setting's type allows
 * display, hands that setting's ISO to handleApproximatePrice, which fetches rates for the same
 * ISO. The result is an error when display is off, when the repository fails, or when getRate
 * finds no rate for that ISO.
 */
package com.dranelix.android.base.ui.fragment.product_details.refactor.bag.usecase

import javax.inject.Inject
import com.dranelix.android.base.ui.domain.RepositoryResult
import com.dranelix.android.base.ui.domain.UseCaseResult
import com.dranelix.android.base.ui.fragment.product_details.refactor.bag.domain.CurrencyRatesRepository
import com.dranelix.android.base.utils.extensions.getRate
import com.dranelix.persistence.settings.ApproxPriceNewAppSetting
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class GetCurrencyRateUseCase @Inject constructor(private val approxPriceNewAppSetting: ApproxPriceNewAppSetting,
                             private val repository: CurrencyRatesRepository) {

    suspend operator fun invoke(): UseCaseResult<Pair<String, Float>> {
        return withContext(Dispatchers.Default) {
            approxPriceNewAppSetting.get().let { approxPrice ->
                if (!approxPrice.type.shouldDisplayApproxPrice()) {
                    // This error carries no exception, like the missing-rate branch below, so
                    // callers cannot tell a disabled setting from a missing rate by the exception.
                    UseCaseResult.ErrorResult<Exception>()
                } else {
                    approxPrice.exchangeCurrency.iso.let { currencyIso ->
                        handleApproximatePrice(currencyIso)
                    }
                }
            }
        }
    }

    private suspend fun handleApproximatePrice(currencyIso: String): UseCaseResult<Pair<String, Float>> {
        repository.getRates(currencyIso).also { rateResult ->
            return when (rateResult) {
                is RepositoryResult.SuccessResult -> {
                    // The ISO used to request the rates is also the key for getRate, so a found
                    // rate becomes SuccessResult(currencyIso to rate) and a null rate becomes an
                    // error.
                    val rate = rateResult.value.toMutableList().getRate(currencyIso)
                    if (rate != null) UseCaseResult.SuccessResult(currencyIso to rate) else UseCaseResult.ErrorResult<Exception>()
                }
                is RepositoryResult.ErrorResult<*> -> {
                    UseCaseResult.ErrorResult(rateResult.exception)
                }
            }
        }
    }
}
