/*
 * Supplies ApproxPriceViewModel instances to ViewModelProvider, building each one from the network
 * state, currencies use case, rates repository, app setting and ForApplication coroutine scope
 * injected into this factory. Every create call hands over the same held dependency instances in a
 * fixed constructor order.
 */
package com.dranelix.android.base.ui.approxprice.viewmodel

import javax.inject.Inject
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.dranelix.android.base.ui.approxprice.domain.GetCurrenciesUseCase
import com.dranelix.android.base.ui.livedata.state.NetworkLiveData
import com.dranelix.core.qualifiers.ForApplication
import com.dranelix.persistence.database.room.repository.CurrencyRatesRepository
import com.dranelix.persistence.settings.ApproxPriceNewAppSetting
import kotlinx.coroutines.CoroutineScope

class ApproxPriceViewModelFactory @Inject constructor(
    private val networkLiveData: NetworkLiveData,
    private val getCurrenciesUseCase: GetCurrenciesUseCase,
    private val currencyRatesRepository: CurrencyRatesRepository,
    private val approxPriceAppSetting: ApproxPriceNewAppSetting,
    @ForApplication private val applicationScope: CoroutineScope
) : ViewModelProvider.Factory {

    /**
     * modelClass is never read; the result is always a new ApproxPriceViewModel, unchecked-cast to
     * the requested T.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return ApproxPriceViewModel(
            networkLiveData,
            getCurrenciesUseCase,
            currencyRatesRepository,
            approxPriceAppSetting,
            applicationScope
        ) as T
    }
}
