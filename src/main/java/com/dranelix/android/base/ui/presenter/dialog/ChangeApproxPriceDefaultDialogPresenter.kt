/*
 * Shows exchange currencies in a dialog list and saves the user's pick as the approximate-price
 * currency. The fragment calls prepareRecyclerView, which shows progress, keeps the recycler and
 * subscribes to the currencies flow. On success, onCurrenciesReturned sorts the list, puts an
 * "off" entry first and attaches the adapter and a click listener. A click saves the choice (null
 * for "off"), marks it as user-changed, reloads currency rates and notifies the fragment; failures
 * are logged and shown as a connection error.
 */
package com.dranelix.android.base.ui.presenter.dialog

import javax.inject.Inject

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.dranelix.android.base.R
import com.dranelix.android.base.ui.adapter.approx_price.ApproxPriceAdapter
import com.dranelix.android.base.ui.flow.country.ExchangeCurrenciesFlow
import com.dranelix.android.base.ui.flow.state.ConnectivityStateFlow
import com.dranelix.android.base.ui.fragment.dialog.ChangeApproxPriceDefaultDialogFragment
import com.dranelix.android.base.ui.presenter.base.BasePresenter
import com.dranelix.android.base.utils.RecyclerItemClick
import com.dranelix.api.client.country.pojo.ExchangeCurrency
import com.dranelix.core.L
import com.dranelix.core.RxUtils
import com.dranelix.persistence.database.room.repository.CurrencyRatesRepository
import com.dranelix.persistence.settings.ApproxPriceAppSetting
import com.dranelix.persistence.settings.ApproxPriceChangedByUserAppSetting

import rx.Observer
import rx.functions.Action1

class ChangeApproxPriceDefaultDialogPresenter(
        fragment: ChangeApproxPriceDefaultDialogFragment,
        connectivityStateFlow: ConnectivityStateFlow,
        private val exchangeCurrenciesFlow: ExchangeCurrenciesFlow,
        private val approxPriceAppSetting: ApproxPriceAppSetting,
        private val approxPriceChangedByUserAppSetting: ApproxPriceChangedByUserAppSetting,
        private val currencyRatesRepository: CurrencyRatesRepository): BasePresenter<ChangeApproxPriceDefaultDialogFragment>(fragment, connectivityStateFlow) {

    //STATE
    private var selectedCurrency: ExchangeCurrency? = null

    /**
     * Set only in prepareRecyclerView, which must run before currencies return, or reading this
     * lateinit field throws.
     */
    private lateinit var currenciesRecycler: RecyclerView

    /**
     * Built once per presenter; getCurrencies subscribes with this same observer each time.
     */
    private var changeApproxCurrencyObserver: Observer<MutableList<ExchangeCurrency>> =
            RxUtils.getObserver(Action1 { onCurrenciesReturned(it) }, Action1 { onError(it) })

    //NETWORK CALLS
    private fun getCurrencies() = exchangeCurrenciesFlow.subscribe(changeApproxCurrencyObserver, fragment)

    private fun onCurrenciesReturned(list: MutableList<ExchangeCurrency>) {
        // Case-insensitive, so "euro" sorts before "Pound". Sorting happens before the "off" entry
        // is inserted, which keeps that entry at index 0.
        list.sortWith(Comparator { country1, country2 -> country1.displayName.compareTo(country2.displayName, true) })
        list.add(0, ExchangeCurrency().apply {
            // This marker iso must match the check in the click handler, which turns the entry
            // into a null setting.
            iso = "APPROX_CURRENCY_OFF"
            displayName = fragment.getString(R.string.account_approx_price_off)
        })

        // The adapter receives a display name rather than a currency, so with nothing saved it
        // gets the label of the "off" entry.
        val currentlySelectedCurrency =
                if (approxPriceAppSetting.get() != null) {
                    approxPriceAppSetting.get()!!.displayName
                } else {
                    fragment.getString(R.string.account_approx_price_off)
                }
        currenciesRecycler.adapter = ApproxPriceAdapter(list, currentlySelectedCurrency)

        RecyclerItemClick
                .add(currenciesRecycler)
                .setOnItemClickListener(object : RecyclerItemClick.OnItemClickListener {
                    override fun onItemClicked(recyclerView: RecyclerView, position: Int, v: View) {
                        // Positions index the adapter's list, so position 0 is the "off" entry.
                        selectedCurrency = (recyclerView.adapter as ApproxPriceAdapter).getCurrency(position)

                        // The "off" entry is stored as no approximate currency
                        approxPriceAppSetting.save(selectedCurrency.let {
                            if (it?.iso == "APPROX_CURRENCY_OFF") {
                                null
                            } else {
                                it
                            }
                        })
                        // The flag is written after the currency, and both are written before the
                        // rates reload and the fragment is told of success.
                        approxPriceChangedByUserAppSetting.save(true)
                        currencyRatesRepository.loadData()
                        fragment.onChangeSuccess()
                    }
                })

        fragment.hideProgress()
    }

    private fun onError(e: Throwable) {
        L.e(this, e, e.message)
        // The raw error goes only to the log, and the user sees a fixed connection message.
        fragment.showError(fragment.getString(R.string.error_check_connection))
    }

    /**
     * Entry point from the fragment, which starts the load.
     */
    fun prepareRecyclerView(recyclerView: RecyclerView) {
        fragment.showProgress()
        this.currenciesRecycler = recyclerView
        getCurrencies()
    }

    //---------------------
    // Factory
    //---------------------

    class Factory @Inject constructor(connectivityStateFlow: ConnectivityStateFlow,
                  private val exchangeCurrenciesFlow: ExchangeCurrenciesFlow,
                  private val approxPriceAppSetting: ApproxPriceAppSetting,
                  private val approxPriceChangedByUserAppSetting: ApproxPriceChangedByUserAppSetting,
                  private val currencyRatesRepository: CurrencyRatesRepository): BasePresenter.Factory<ChangeApproxPriceDefaultDialogFragment, ChangeApproxPriceDefaultDialogPresenter>(connectivityStateFlow) {

        /**
         * Combines the injected dependencies with the given fragment to make a new presenter on
         * each call.
         */
        override fun create(fragment: ChangeApproxPriceDefaultDialogFragment) =
                ChangeApproxPriceDefaultDialogPresenter(fragment, connectivityStateFlow, exchangeCurrenciesFlow, approxPriceAppSetting, approxPriceChangedByUserAppSetting, currencyRatesRepository)
    }
}
