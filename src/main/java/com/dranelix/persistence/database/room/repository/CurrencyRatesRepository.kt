package com.dranelix.persistence.database.room.repository

import com.dranelix.persistence.database.room.dao.CurrencyRateDao
import com.dranelix.persistence.database.room.entity.CurrencyRate

/** The stored exchange rates, refreshed from the network by the supplied runnable. */
class CurrencyRatesRepository(currencyRateDao: CurrencyRateDao,
                              loadFromNetworkRunnable: GetCurrencyRatesRunnableContract)
    : BaseRepository<List<CurrencyRate>, CurrencyRatesRepository.GetCurrencyRatesRunnableContract>(currencyRateDao::observeAllRates,
        loadFromNetworkRunnable) {

    interface GetCurrencyRatesRunnableContract : Runnable
}
