package com.dranelix.android.base.ui.approxprice.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dranelix.android.base.ui.approxprice.domain.GetCurrenciesUseCase
import com.dranelix.android.base.ui.domain.UseCaseResult
import com.dranelix.android.base.ui.livedata.state.NetworkLiveData
import com.dranelix.api.client.country.pojo.ExchangeCurrency
import com.dranelix.persistence.database.room.repository.CurrencyRatesRepository
import com.dranelix.persistence.models.ApproxPrice
import com.dranelix.persistence.settings.ApproxPriceNewAppSetting
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The approximate-price screen: loads the currencies to choose from and keeps the user's choice.
 * The off entry (iso [APPROX_CURRENCY_OFF]) turns approximate prices off.
 */
class ApproxPriceViewModel(
    val networkLiveData: NetworkLiveData,
    private val getCurrenciesUseCase: GetCurrenciesUseCase,
    private val currencyRatesRepository: CurrencyRatesRepository,
    private val approxPriceAppSetting: ApproxPriceNewAppSetting,
    private val applicationScope: CoroutineScope
) : ViewModel() {

    sealed class State {
        object Loading : State()
        data class Loaded(val currencies: List<ExchangeCurrency>) : State()
        object Error : State()
    }

    private val mutableState = MutableLiveData<State>()
    val state: LiveData<State> = mutableState

    private val mutableCurrencyChanged = MutableLiveData<Boolean>()
    /** True once a choice has been saved. */
    val currencyChanged: LiveData<Boolean> = mutableCurrencyChanged

    /** The display name of the currency shown now, or null when approximate prices are off. */
    val selectedCurrencyName: String?
        get() = approxPriceAppSetting.get()
            ?.takeIf { it.type.shouldDisplayApproxPrice() }
            ?.exchangeCurrency?.displayName

    fun loadCurrencies() {
        mutableState.value = State.Loading
        viewModelScope.launch {
            mutableState.value = when (val result = getCurrenciesUseCase()) {
                is UseCaseResult.SuccessResult -> State.Loaded(result.value)
                else -> State.Error
            }
        }
    }

    fun onCurrencySelected(currency: ExchangeCurrency) {
        val approxPrice = if (currency.iso == APPROX_CURRENCY_OFF) {
            ApproxPrice(ApproxPrice.Type.OFF, ExchangeCurrency())
        } else {
            ApproxPrice(ApproxPrice.Type.USER_SELECTED, currency)
        }
        approxPriceAppSetting.save(approxPrice)
        // The rates for the new currency are fetched beyond the screen's life.
        applicationScope.launch { currencyRatesRepository.loadData().await() }
        mutableCurrencyChanged.value = true
    }

    companion object {
        const val APPROX_CURRENCY_OFF = "APPROX_CURRENCY_OFF"
    }
}
