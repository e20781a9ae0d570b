/*
 * Fills a recycler with exchange currencies for choosing how approximate prices are shown, and
 * saves the user's pick. prepareRecyclerView shows progress, stores the recycler and subscribes to
 * exchangeCurrenciesFlow. When the list arrives, it is sorted, an "off" entry is put first, and an
 * adapter with the stored choice pre-selected is attached. A click saves the choice, reloads
 * currency rates and tells the fragment. On any error the fragment shows a connection error
 * message.
 */
package com.dranelix.android.apps.ui.presenter.dialog

import android.support.v7.widget.RecyclerView
import android.view.View

import com.dranelix.android.apps.R
import com.dranelix.android.apps.core.persistence.settings.ApproxPriceAppSetting
import com.dranelix.android.apps.ui.adapter.approx_price.ApproxPriceAdapter
import com.dranelix.android.apps.ui.flow.country.ExchangeCurrenciesFlow
import com.dranelix.android.apps.ui.flow.state.ConnectivityStateFlow
import com.dranelix.android.apps.ui.fragment.dialog.ChangeApproxPriceDefaultDialogFragment
import com.dranelix.android.apps.ui.presenter.base.BasePresenter
import com.dranelix.android.apps.ui.repository.CurrencyRatesRepository
import com.dranelix.android.apps.utils.RecyclerItemClick
import com.dranelix.core.RxUtils
import com.dranelix.api.client.country.pojo.ExchangeCurrency

import javax.inject.Inject

import rx.Observer

class ChangeApproxPriceDefaultDialogPresenter(
        fragment: ChangeApproxPriceDefaultDialogFragment,
        connectivityStateFlow: ConnectivityStateFlow,
        uncaughtExceptionHandler: Thread.UncaughtExceptionHandler,
        private val exchangeCurrenciesFlow: ExchangeCurrenciesFlow,
        private val approxPriceAppSetting: ApproxPriceAppSetting,
        private val currencyRatesRepository: CurrencyRatesRepository
) : BasePresenter<ChangeApproxPriceDefaultDialogFragment>(fragment, uncaughtExceptionHandler, connectivityStateFlow) {

    /**
     * Assigned only inside the click handler, from the adapter's item at the clicked position.
     */
    private var selectedCurrency: ExchangeCurrency? = null

    /**
     * Built once per presenter, so every subscribe call reuses the same observer.
     */
    private val changeApproxCurrencyObserver: Observer<MutableList<ExchangeCurrency>> = RxUtils.getObserver({ onCurrenciesReturned(it) }, { onError(it) })

    /**
     * Must be set before results arrive, because onCurrenciesReturned reads it;
     * prepareRecyclerView assigns it before subscribing.
     */
    lateinit var currenciesRecycler: RecyclerView

    private fun getCurrencies() {
        exchangeCurrenciesFlow.subscribe(changeApproxCurrencyObserver, fragment)
    }

    private fun onCurrenciesReturned(exchangeCurrencies: MutableList<ExchangeCurrency>) {
        // Ignores case, so "euro" sorts before "Pound".
        exchangeCurrencies.sortWith(Comparator { exchangeCurrency: ExchangeCurrency, exchangeCurrency1: ExchangeCurrency -> exchangeCurrency.displayName.compareTo(exchangeCurrency1.displayName, true) })

        // Extra entry at the top of the list that turns approximate prices off
        val offCurrencyOption = ExchangeCurrency()
        // Marker iso that the click handler compares against to recognise the off entry.
        offCurrencyOption.iso = "APPROX_CURRENCY_OFF"
        offCurrencyOption.displayName = fragment.getString(R.string.account_approx_price_off)
        // Inserted after sorting so it stays at index 0 whatever its label is.
        exchangeCurrencies.add(0, offCurrencyOption)

        // Pre-selection matches by display name; with no stored currency, the off label is used,
        // which matches the entry added above.
        val preSelectedCurrency = if (approxPriceAppSetting.get() != null) approxPriceAppSetting.get()!!.displayName else fragment.getString(R.string.account_approx_price_off)
        currenciesRecycler.adapter = ApproxPriceAdapter(exchangeCurrencies, preSelectedCurrency)

        RecyclerItemClick.add(currenciesRecycler).setOnItemClickListener(object : RecyclerItemClick.OnItemClickListener {
            override fun onItemClicked(recyclerView: RecyclerView, position: Int, view: View) {
                selectedCurrency = (recyclerView.adapter as ApproxPriceAdapter).getCurrency(position)

                // Choosing the off entry saves null instead of the marker currency.
                val currency = if (selectedCurrency?.iso != "APPROX_CURRENCY_OFF") selectedCurrency else null
                approxPriceAppSetting.save(currency)
                // Rates are reloaded after every pick, including off.
                currencyRatesRepository.loadData()
                fragment.onChangeSuccess()
            }
        })
        // Hides the progress that prepareRecyclerView showed, once the adapter and listener are in
        // place.
        fragment.hideProgress()
    }

    private fun onError(throwable: Throwable) {
        // The throwable is not inspected, so any failure gives the same connection message.
        fragment.showError(fragment.getString(R.string.error_check_connection))
    }

    fun prepareRecyclerView(recyclerView: RecyclerView) {
        fragment.showProgress()
        currenciesRecycler = recyclerView
        getCurrencies()
    }

    class Factory @Inject constructor(
            uncaughtExceptionHandler: Thread.UncaughtExceptionHandler,
            connectivityStateFlow: ConnectivityStateFlow,
            private val exchangeCurrenciesFlow: ExchangeCurrenciesFlow,
            private val approxPriceAppSetting: ApproxPriceAppSetting,
            private val currencyRatesRepository: CurrencyRatesRepository) : BasePresenter.Factory<ChangeApproxPriceDefaultDialogFragment, ChangeApproxPriceDefaultDialogPresenter>(uncaughtExceptionHandler, connectivityStateFlow) {

        /**
         * Connectivity flow and exception handler are passed in the presenter's order, which
         * differs from this factory's constructor order.
         */
        override fun create(fragment: ChangeApproxPriceDefaultDialogFragment): ChangeApproxPriceDefaultDialogPresenter {
            return ChangeApproxPriceDefaultDialogPresenter(fragment, connectivityStateFlow, uncaughtExceptionHandler, exchangeCurrenciesFlow, approxPriceAppSetting, currencyRatesRepository)
        }
    }
}
