/*
 * Supplies all currency rates through BaseRepository, passing CurrencyRateDao's loadAllRates as
 * the cached read and GetCurrencyRatesRunnable as the network loader; it adds no members of its
 * own.
 */
package com.dranelix.android.apps.ui.repository

import com.dranelix.android.apps.core.database.room.dao.CurrencyRateDao
import com.dranelix.android.apps.core.database.room.entity.CurrencyRate
import com.dranelix.android.apps.core.database.room.repository.BaseRepository
import com.dranelix.android.apps.ui.runnable.currency.GetCurrencyRatesRunnable

class CurrencyRatesRepository(currencyRateDao: CurrencyRateDao,
                              loadFromNetworkRunnable: GetCurrencyRatesRunnable)
    : BaseRepository<List<CurrencyRate>, GetCurrencyRatesRunnable>(currencyRateDao::loadAllRates, loadFromNetworkRunnable)
