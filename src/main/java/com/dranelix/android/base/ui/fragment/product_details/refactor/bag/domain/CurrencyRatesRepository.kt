/*
 * Fetches exchange rates for a currency through GetCurrencyRates and turns the returned map into
 * CurrencyRate rows. On success it stores those rows through the DAO and returns them. When the
 * fetch fails, it returns the rows already stored, or an error if the table is empty.
 */
package com.dranelix.android.base.ui.fragment.product_details.refactor.bag.domain

import javax.inject.Inject
import com.dranelix.android.base.ui.domain.DataSourceResult
import com.dranelix.android.base.ui.domain.RepositoryResult
import com.dranelix.persistence.database.room.dao.CurrencyRateDao
import com.dranelix.persistence.database.room.entity.CurrencyRate
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class CurrencyRatesRepository @Inject constructor(private val source: GetCurrencyRates, private val currencyRateDao: CurrencyRateDao) {

    suspend fun getRates(exchangeCurrencyIso: String): RepositoryResult<List<CurrencyRate>> =
            withContext(Dispatchers.Default){
                when(val result = source.invoke(exchangeCurrencyIso)) {
                    is DataSourceResult.SuccessResult -> {
                        val currencyRates = result.value.toCurrencyRateList()

                        // Rows are stored before success is returned, so a later failed fetch can
                        // serve them from handleError.
                        persistResponse(currencyRates)
                        RepositoryResult.SuccessResult(currencyRates)
                    }
                    is DataSourceResult.ErrorResult -> {
                        handleError(result.exception)
                    }
                }
            }

    /**
     * Each map entry becomes one CurrencyRate built from its key and value. An empty map gives an
     * empty list, which is still stored and returned as success.
     */
    private fun Map<String, Float>.toCurrencyRateList(): List<CurrencyRate> = this.map {
        return@map CurrencyRate(it.key, it.value)
    }

    // Falls back to the stored rates when the request fails and any are cached
    private suspend fun handleError(e: Exception?): RepositoryResult<List<CurrencyRate>> =
        if (currencyRateDao.size() <= 0) {
            // A size of zero means nothing is cached, so the exception from the data source is
            // passed on as it came.
            RepositoryResult.ErrorResult(e)
        } else {
            val cachedResult = currencyRateDao.loadAllRates()
            RepositoryResult.SuccessResult(cachedResult)
        }


    private suspend fun persistResponse(response: List<CurrencyRate>) {
        currencyRateDao.insertAll(response)
    }
}
