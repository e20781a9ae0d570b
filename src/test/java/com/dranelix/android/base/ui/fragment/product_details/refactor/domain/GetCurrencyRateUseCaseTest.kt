/*
 * Runs GetCurrencyRateUseCase through the real CurrencyRatesRepository and GetCurrencyRates, with
 * an in-memory rates client and DAO underneath. The currency saved in ApproxPriceAppSetting picks
 * which rate is answered. A successful fetch writes every fetched rate to the DAO. When the fetch
 * throws, the DAO's kept rows answer instead, and the result is an error when they hold nothing.
 */
package com.dranelix.android.base.ui.fragment.product_details.refactor.domain

import android.content.Context
import android.net.wifi.WifiManager
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.dranelix.android.base.ui.domain.UseCaseResult
import com.dranelix.android.base.ui.view.core.ResourceProviderActions
import com.dranelix.api.client.country.client.CountryApiClient
import com.dranelix.api.client.country.pojo.ExchangeCurrency
import com.dranelix.core.errors.ApiNewException
import com.dranelix.persistence.SharedPreferenceStore
import com.dranelix.persistence.database.room.dao.CurrencyRateDao
import com.dranelix.persistence.database.room.entity.CurrencyRate
import com.dranelix.persistence.settings.ApproxPriceAppSetting
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The approximate price's rate: fetched and kept, answered from the kept rates when the fetch fails. */
@RunWith(RobolectricTestRunner::class)
class GetCurrencyRateUseCaseTest {

    /**
     * Returns the same map whatever currency is asked for. Setting rates to null makes every fetch
     * throw, which drives the fallback path.
     */
    private class RatesClient(var rates: Map<String, Float>?) : CountryApiClient(null, null, null) {
        override fun getRates(currency: String): Map<String, Float> = rates ?: throw IllegalStateException("offline")
    }

    /**
     * Rows are keyed by currencyIso in insertion order, so inserting an ISO already present
     * replaces that row. observeAllRates hands back a one-time snapshot.
     */
    private class MemoryDao : CurrencyRateDao {
        val rows = linkedMapOf<String, CurrencyRate>()
        override fun observeAllRates(): LiveData<List<CurrencyRate>> = MutableLiveData(rows.values.toList())
        override suspend fun loadAllRates(): List<CurrencyRate> = rows.values.toList()
        override suspend fun size(): Int = rows.size
        override suspend fun insertAll(rates: List<CurrencyRate>) = insertAllSync(rates)
        override fun insertAllSync(rates: List<CurrencyRate>) = rates.forEach { rows[it.currencyIso] = it }
    }

    /**
     * Every string lookup gives "unknown error". Asking for the Wi-Fi service throws.
     */
    private object Texts : ResourceProviderActions {
        override fun getInteger(resId: Int) = 0
        override fun getQuantityString(resId: Int, quantity: Int, vararg args: Any?) = ""
        override fun getString(resId: Int) = "unknown error"
        override fun getWifiService(): WifiManager = throw UnsupportedOperationException()
        override fun getString(resId: Int, vararg args: Any?) = "unknown error"
    }

    private val client = RatesClient(mapOf("GBP" to 1f, "EUR" to 1.17f))
    private val dao = MemoryDao()
    /**
     * Backed by the Robolectric application's real SharedPreferences file, so save and read go
     * through actual preference storage.
     */
    private val setting = ApproxPriceAppSetting(
        SharedPreferenceStore(RuntimeEnvironment.getApplication().getSharedPreferences("rate-test", Context.MODE_PRIVATE))
    )
    private val useCase = GetCurrencyRateUseCase(setting, CurrencyRatesRepository(GetCurrencyRates(client, Texts), dao))

    @Test
    fun theChosenCurrencyIsPairedWithItsRateAndTheRatesAreKept() = runBlocking {
        setting.save(ExchangeCurrency("EUR", "Euro"))
        // With EUR chosen, the answer pairs the ISO code with the fetched 1.17.
        assertEquals(UseCaseResult.SuccessResult("EUR" to 1.17f), useCase())
        // Both fetched rates are kept, not only the chosen one.
        assertEquals(setOf("GBP", "EUR"), dao.rows.keys)

        setting.save(ExchangeCurrency("JPY", "Yen"))
        // JPY is missing from the fetched map, so the result is expected to equal an ErrorResult
        // built with no arguments.
        assertEquals(UseCaseResult.ErrorResult<Exception>(), useCase())
    }

    @Test
    fun aFailedFetchAnswersFromTheKeptRatesOrFails() = runBlocking {
        setting.save(ExchangeCurrency("EUR", "Euro"))
        client.rates = null
        val error = useCase()
        // The fetch fails and the DAO is still empty, so the error is expected to wrap an
        // ApiNewException.
        assertTrue(error is UseCaseResult.ErrorResult<*> && error.exception is ApiNewException)

        dao.insertAllSync(listOf(CurrencyRate("EUR", 1.2f)))
        // The fetch still fails, so the answer is the kept 1.2, not the 1.17 the client would have
        // sent.
        assertEquals(UseCaseResult.SuccessResult("EUR" to 1.2f), useCase())
    }
}
