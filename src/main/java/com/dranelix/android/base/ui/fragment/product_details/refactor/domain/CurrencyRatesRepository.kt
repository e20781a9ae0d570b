/*
 * Fetches currency rates for one exchange currency through GetCurrencyRates and caches them in
 * Room. On success, the network map is converted to CurrencyRate entities, written through the DAO
 * and returned. On failure, any rates the DAO already holds are returned as a success instead, and
 * the error comes through only when the table is empty.
 */
package com.dranelix.android.base.ui.fragment.product_details.refactor.domain

import javax.inject.Inject
import com.dranelix.android.base.ui.domain.DataSourceResult
import com.dranelix.android.base.ui.domain.RepositoryResult
import com.dranelix.persistence.database.room.dao.CurrencyRateDao
import com.dranelix.persistence.database.room.entity.CurrencyRate
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class CurrencyRatesRepository @Inject constructor(
    private val source: GetCurrencyRates,
    private val currencyRateDao: CurrencyRateDao
) {

    /**
     * Transform the map from the network into a list of entities readable by room.
     */
    private fun Map<String, Float>.toCurrencyRateList(): List<CurrencyRate> = map {
        CurrencyRate(it.key, it.value)
    }

    /**
     * Fetch the rates from the api client
     */
    suspend fun getRates(exchangeCurrencyIso: String): RepositoryResult<List<CurrencyRate>> = withContext(Dispatchers.Default) {
        // This runs on Dispatchers.Default, while the source itself switches to the IO dispatcher
        // for the network call.
        when (val result = source(exchangeCurrencyIso)) {
            is DataSourceResult.SuccessResult -> {
                val currencyRates = result.value.toCurrencyRateList()
                // Saving the rates before returning them lets a later failed fetch fall back to
                // these rows.
                persistResponse(currencyRates)
                RepositoryResult.SuccessResult(currencyRates)
            }
            is DataSourceResult.ErrorResult -> handleError(result.exception)
        }
    }

    private suspend fun handleError(exception: Exception?): RepositoryResult<List<CurrencyRate>> {
        val storedRateCount = currencyRateDao.size()
        // A failure is hidden from callers whenever the table holds at least one row. For example,
        // a count of 3 returns those 3 stored rates as a success. The exception, which may be
        // null, comes through only when the count is 0.
        return when (storedRateCount > 0) {
            true -> RepositoryResult.SuccessResult(currencyRateDao.loadAllRates())
            false -> RepositoryResult.ErrorResult(exception)
        }
    }

    private suspend fun persistResponse(currencyRates: List<CurrencyRate>) {
        currencyRateDao.insertAll(currencyRates)
    }
}
