/*
 * Looks up a currency's rate among CurrencyRate rows.
 */
package com.dranelix.android.apps.utils

import com.dranelix.android.apps.core.database.room.entity.CurrencyRate

object ApproxPriceUtils {

    fun getRateForCurrency(rates: List<CurrencyRate>, currencyIso: String): Float? {
        // Returns null when no row has that ISO code.
        return rates.find { it.currencyIso == currencyIso }?.rate
    }
}
