/*
 * Checks that GetCurrencyRatesRunnable stores exchange rates only when the approximate-price
 * setting holds a user-selected currency. A country API client is assembled from an OkHttp client
 * with the LocalBackEnd interceptor and Gson, and pointed at a StubServer, so the runnable fetches
 * real HTTP responses. A list-backed CurrencyRateDao records whatever would be written. A
 * SharedPreferences-backed setting tells the runnable which currency is chosen.
 */
package com.dranelix.android.base.ui.runnable.currency

import android.content.Context
import androidx.lifecycle.LiveData
import com.dranelix.android.base.core.rx.observable.api.legacy.CountryOldObservables
import com.dranelix.api.client.core.ApiClientFactory
import com.dranelix.api.client.core.http.session.SessionHandlingClient
import com.dranelix.api.client.country.client.CountryApiClient
import com.dranelix.api.client.country.client.InternalClient
import com.dranelix.api.client.country.client.InternalExchangeRateClient
import com.dranelix.api.client.country.pojo.ExchangeCurrency
import com.dranelix.persistence.SharedPreferenceStore
import com.dranelix.persistence.database.room.dao.CurrencyRateDao
import com.dranelix.persistence.database.room.entity.CurrencyRate
import com.dranelix.persistence.models.ApproxPrice
import com.dranelix.persistence.settings.ApproxPriceNewAppSetting
import com.google.gson.Gson
import com.obrario.core.networking.LocalBackEnd
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import stubserver.StubServer

/** The runnable copies the chosen approximate-price currency's rates from the back-end stand-in, and nothing when none is chosen. */
@RunWith(RobolectricTestRunner::class)
class GetCurrencyRatesRunnableTest {

    /**
     * JUnit builds a fresh instance for each test, so each test gets its own server. The URL
     * property is set at once, before the later fields are built.
     */
    private val server = StubServer.start(0).also { System.setProperty("stubserver.url", it.baseUrl()) }

    /**
     * Collects every rate the runnable writes, across both runs in the test.
     */
    private val inserted = mutableListOf<CurrencyRate>()
    private val dao = object : CurrencyRateDao {
        // Throws so that any use of the LiveData path fails the test.
        override fun observeAllRates(): LiveData<List<CurrencyRate>> = throw UnsupportedOperationException()
        override suspend fun loadAllRates(): List<CurrencyRate> = inserted.toList()
        override suspend fun size(): Int = inserted.size
        // Both the suspending and the synchronous insert append here, so the check holds whichever
        // path the runnable uses.
        override suspend fun insertAll(rates: List<CurrencyRate>) { inserted += rates }
        override fun insertAllSync(rates: List<CurrencyRate>) { inserted += rates }
    }

    /**
     * A separate preferences file keeps this setting apart from others in the test application.
     */
    private val setting = ApproxPriceNewAppSetting(
        SharedPreferenceStore(RuntimeEnvironment.getApplication().getSharedPreferences("rates-test", Context.MODE_PRIVATE))
    )

    /**
     * Both country clients are created against the server's base URL and wrapped in the
     * observables the runnable calls.
     */
    private val runnable = ApiClientFactory(OkHttpClient.Builder().addInterceptor(LocalBackEnd).build(), Gson()).let {
        val client = CountryApiClient(SessionHandlingClient(), it.create(server.baseUrl(), InternalClient::class.java),
            it.create(server.baseUrl(), InternalExchangeRateClient::class.java))
        GetCurrencyRatesRunnable(dao, CountryOldObservables(client), setting)
    }

    @After
    fun stop() {
        // Clears the URL property so that no later test points at this stopped server.
        System.clearProperty("stubserver.url")
        server.stop()
    }

    @Test
    fun ratesAreStoredOnlyForAChosenCurrency() {
        setting.save(ApproxPrice(ApproxPrice.Type.OFF, ExchangeCurrency("USD", "US Dollar")))
        runnable.run()
        // Type OFF stores nothing even with a currency present, so the type decides, not the
        // currency.
        assertTrue(inserted.isEmpty())

        setting.save(ApproxPrice(ApproxPrice.Type.USER_SELECTED, ExchangeCurrency("USD", "US Dollar")))
        runnable.run()
        // Rows are keyed by ISO code, so a repeated code would keep only its last rate.
        val rates = inserted.associate { it.currencyIso to it.rate }
        // The chosen currency is the base of the request, so its own rate is 1.
        assertEquals(1f, rates.getValue("USD"))
        // More than the one chosen currency comes back.
        assertTrue(rates.size > 1)
        // the stand-in quotes pounds at 1.27 dollars: the rates asked for are the dollar's
        assertEquals(1 / 1.27f, rates.getValue("GBP"), 1e-4f)
    }
}
