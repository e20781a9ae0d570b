package com.dranelix.domain.currency.usecase

import com.dranelix.android.base.ui.domain.RepositoryResult
import com.dranelix.android.base.ui.fragment.product_details.refactor.domain.CurrencyRatesRepository
import com.dranelix.android.base.utils.extensions.getRate
import com.dranelix.domain.common.UseCaseResult
import com.dranelix.persistence.database.room.entity.CountryEntity
import com.dranelix.persistence.settings.ApproxPriceNewAppSetting
import javax.inject.Inject

/**
 * The currency the shopper chose for approximate prices and its rate against the country's own
 * currency (prices in the country's currency divided by it give the approximate price). An error
 * when approximate prices are off, the country is unknown or no rate is found.
 */
class GetCurrencyRateUseCase @Inject constructor(
    private val approxPriceNewAppSetting: ApproxPriceNewAppSetting,
    private val repository: CurrencyRatesRepository
) {

    suspend operator fun invoke(country: CountryEntity?): UseCaseResult<Pair<String, Float>> {
        val approxPrice = approxPriceNewAppSetting.get()
        val exchangeIso = approxPrice.exchangeCurrency.iso
        if (country == null || !approxPrice.type.shouldDisplayApproxPrice() || exchangeIso.isNullOrBlank()) {
            return UseCaseResult.ErrorResult()
        }
        return when (val rates = repository.getRates(exchangeIso)) {
            is RepositoryResult.SuccessResult -> rates.value.getRate(country.currencyIso)
                ?.let { UseCaseResult.SuccessResult(exchangeIso to it) }
                ?: UseCaseResult.ErrorResult()
            else -> UseCaseResult.ErrorResult()
        }
    }
}
