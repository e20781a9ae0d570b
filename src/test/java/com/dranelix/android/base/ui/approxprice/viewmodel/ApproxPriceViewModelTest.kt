/*
 * Builds ApproxPriceViewModel on a setting backed by real SharedPreferences, a DAO that stores
 * nothing, and a rates repository whose refresh runnable counts down a latch. The setting,
 * selectedCurrencyName and currencyChanged are asserted right after each onCurrencySelected call,
 * so they are set before the call returns. The rate refresh runs on the Dispatchers.Default scope,
 * so the test waits on the latch only at the end.
 */
package com.dranelix.android.base.ui.approxprice.viewmodel

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.dranelix.android.base.ui.approxprice.domain.GetCurrenciesRepository
import com.dranelix.android.base.ui.approxprice.domain.GetCurrenciesUseCase
import com.dranelix.android.base.ui.livedata.state.NetworkLiveData
import com.dranelix.api.client.country.client.CountryApiClient
import com.dranelix.api.client.country.pojo.ExchangeCurrency
import com.dranelix.core.Schedulers
import com.dranelix.persistence.SharedPreferenceStore
import com.dranelix.persistence.database.room.dao.CurrencyRateDao
import com.dranelix.persistence.database.room.entity.CurrencyRate
import com.dranelix.persistence.database.room.repository.CurrencyRatesRepository
import com.dranelix.persistence.models.ApproxPrice
import com.dranelix.persistence.settings.ApproxPriceNewAppSetting
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * Choosing on the approx price screen: the off entry turns approximate prices off, any other entry
 * becomes the user's currency, and either choice refreshes the exchange rates.
 */
@RunWith(RobolectricTestRunner::class)
class ApproxPriceViewModelTest {

    private val context = RuntimeEnvironment.getApplication()
    /**
     * The setting reads and writes this test's own preferences file, so setting.get() sees what
     * the view model saved.
     */
    private val setting = ApproxPriceNewAppSetting(
        SharedPreferenceStore(context.getSharedPreferences("approx-vm-test", Context.MODE_PRIVATE))
    )
    /**
     * Starts at 2, one per selection below, so await succeeds only if both choices ran the
     * refresh.
     */
    private val ratesRefreshed = CountDownLatch(2)

    /**
     * Every query returns an empty result and inserts are dropped, so no rates come from the
     * database.
     */
    private val dao = object : CurrencyRateDao {
        override fun observeAllRates(): LiveData<List<CurrencyRate>> = MutableLiveData(emptyList())
        override suspend fun loadAllRates(): List<CurrencyRate> = emptyList()
        override suspend fun size(): Int = 0
        override suspend fun insertAll(rates: List<CurrencyRate>) {}
        override fun insertAllSync(rates: List<CurrencyRate>) {}
    }

    private val viewModel = ApproxPriceViewModel(
        NetworkLiveData(context),
        GetCurrenciesUseCase(GetCurrenciesRepository(CountryApiClient(null, null, null), Schedulers())),
        CurrencyRatesRepository(dao, object : CurrencyRatesRepository.GetCurrencyRatesRunnableContract {
            // Counts the latch down once for each refresh the repository runs.
            override fun run() = ratesRefreshed.countDown()
        }),
        setting,
        CoroutineScope(Dispatchers.Default)
    )

    @Test
    fun choosingACurrencyOrOffIsSavedAndRefreshesRates() {
        viewModel.onCurrencySelected(ExchangeCurrency("JPY", "Yen"))
        assertEquals(ApproxPrice.Type.USER_SELECTED, setting.get().type)
        assertEquals("JPY", setting.get().exchangeCurrency.iso)
        assertEquals("Yen", viewModel.selectedCurrencyName)
        assertEquals(true, viewModel.currencyChanged.value)

        // The APPROX_CURRENCY_OFF iso marks the off entry: the type becomes OFF and
        // selectedCurrencyName goes back to null.
        viewModel.onCurrencySelected(ExchangeCurrency(ApproxPriceViewModel.APPROX_CURRENCY_OFF, "Off"))
        assertEquals(ApproxPrice.Type.OFF, setting.get().type)
        assertNull(viewModel.selectedCurrencyName)

        // Waits up to 5 seconds for both refreshes; a false result fails the test.
        assertTrue(ratesRefreshed.await(5, TimeUnit.SECONDS))
    }
}
