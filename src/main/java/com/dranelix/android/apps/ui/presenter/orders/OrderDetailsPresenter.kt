/*
 * Loads one order's details into a RecyclerView and handles starting a return for that order.
 * prepareView stores the view and order id, sets an adapter with selection and return callbacks,
 * shows loading and subscribes to the order-details flow. The shared observer sends results to
 * onDataLoaded and failures to onDataLoadingApiError, which can also report a country mismatch. A
 * return first compares the order's shipping country with the app's country and either asks the
 * user to change country or opens the return web page. reloadOnReconnect repeats the load for the
 * same order id.
 */
package com.dranelix.android.apps.ui.presenter.orders

import android.support.v7.widget.RecyclerView

import com.dranelix.android.apps.core.api.ApiNewException
import com.dranelix.android.apps.core.intents.factories.WebViewIntentFactory
import com.dranelix.android.apps.core.persistence.settings.CountryNewAppSetting
import com.dranelix.android.apps.ui.adapter.orders.OrderDetailsAdapter
import com.dranelix.android.apps.ui.flow.orders.OrderDetailsFlow
import com.dranelix.android.apps.ui.flow.state.ConnectivityStateFlow
import com.dranelix.android.apps.ui.fragment.dialog.ChangeCountryToOrderReturnDialogFragment
import com.dranelix.android.apps.ui.fragment.orders.OrderDetailsFragment
import com.dranelix.android.apps.ui.presenter.base.BasePresenter
import com.dranelix.android.apps.ui.presenter.webview.page.WebPageNewType
import com.dranelix.android.apps.utils.L
import com.dranelix.core.RxUtils
import com.obrario.sdk.account.order.model.OrderDetails
import com.obrario.sdk.product.model.ProductDetails

import javax.inject.Inject

import rx.Observer
import rx.exceptions.CompositeException
import rx.functions.Action1

class OrderDetailsPresenter(fragment: OrderDetailsFragment?,
                            uncaughtExceptionHandler: Thread.UncaughtExceptionHandler,
                            connectivityStateFlow: ConnectivityStateFlow?,
                            private val orderDetailsFlowFactory: OrderDetailsFlow.Factory,
                            private val countryNewAppSetting: CountryNewAppSetting
                            ) : BasePresenter<OrderDetailsFragment>(fragment, uncaughtExceptionHandler, connectivityStateFlow) {
    private var recyclerView: RecyclerView? = null
    private var adapter: OrderDetailsAdapter? = null
    /**
     * Empty until prepareView runs; both the detail request and the return page use this id.
     */
    private var externalOrderId: String = ""
    /**
     * Created once, so the first load and every reload send results to the same two handlers.
     */
    private val observer: Observer<OrderDetails> = RxUtils.getObserver(Action1 { onDataLoaded(it) }, Action1 { onDataLoadingApiError(it) })
    fun prepareView(recyclerView: RecyclerView?, externalOrderId: String) {
        this.recyclerView = recyclerView
        this.externalOrderId = externalOrderId
        // Product selections from the adapter are ignored.
        val onSelected = fun(_: ProductDetails?) {}
        val showReturnWarning = fun(orderDetails: OrderDetails?) {
            // Case-insensitive: an order shipped to "GB" with the app set to "gb" counts as a
            // match and opens the form directly. A null order country with a stored app country
            // counts as a mismatch.
            if (!orderDetails?.shippingAddress?.country.equals(countryNewAppSetting.get(), true)) {
                val changeCountryDialogFragment = ChangeCountryToOrderReturnDialogFragment.newInstance(orderDetails?.shippingAddress?.country)
                // Request code under which the change-country dialog reports back to the fragment
                changeCountryDialogFragment.setTargetFragment(fragment, 327)
                changeCountryDialogFragment.show(fragment.fragmentManager, fragment.javaClass.simpleName)
            } else {
                openReturnForm()
            }
        }
        // The adapter gets the country stored at this moment; later changes to the setting do not
        // reach it.
        adapter = OrderDetailsAdapter(onSelected, showReturnWarning, countryNewAppSetting.get())
        recyclerView?.adapter = adapter
        // Loading is shown before the request starts, and onDataLoaded or onLoadingError ends it.
        fragment.onLoading()
        getOrderDetails()
    }

    /**
     * Does nothing if the fragment is detached from its activity, or if no web-view intent can be
     * built for the return page.
     */
    fun openReturnForm() {
        fragment.activity?.let {
            val page = WebPageNewType.ORDER_RETURN
            page.setParameters(externalOrderId)
            val intent = WebViewIntentFactory.createNewWebViewIntent(it, page)
            if (intent != null) {
                it.startActivity(intent)
            }
        }
    }

    /**
     * The subscription is kept in the presenter's subscriptions collection, with the fragment
     * passed along to the flow.
     */
    private fun getOrderDetails() {
        subscriptions.add(orderDetailsFlowFactory
                .create(externalOrderId)
                .subscribe(observer, fragment)
        )
    }

    /**
     * Returns an empty string when no country is stored.
     */
    fun getCurrentCountry(): String {
        return countryNewAppSetting.get() ?: ""
    }

    /**
     * onLoaded gets false for null details, and the adapter keeps whatever items it already had.
     */
    fun onDataLoaded(orderDetails: OrderDetails?) {
        fragment?.onLoaded(orderDetails != null)
        if (orderDetails != null) {
            adapter?.setItems(orderDetails)
        }
    }

    /**
     * The generic error is always shown first; the country error is shown in addition.
     */
    fun onDataLoadingApiError(throwable: Throwable) {
        L.e(this, throwable)
        fragment?.onLoadingError()

        // Error type 30 signals a country mismatch for the order
        val hasCountryError = (throwable as? CompositeException)?.exceptions?.any {
            it is ApiNewException && it.errorType == 30
        } ?: false
        // Only causes wrapped in a CompositeException are searched, so a lone ApiNewException with
        // type 30 leads only to onLoadingError.
        if (hasCountryError) {
            fragment?.onCountryError()
        }
    }

    /**
     * Runs the base reconnect handling first, then shows loading and requests the same order
     * again.
     */
    override fun reloadOnReconnect() {
        super.reloadOnReconnect()
        fragment.onLoading()
        getOrderDetails()
    }

    /**
     * Injected with the flow factory and country setting, which it passes into each presenter
     * along with the fragment.
     */
    class Factory @Inject constructor(
            uncaughtExceptionHandler: Thread.UncaughtExceptionHandler,
            connectivityStateFlow: ConnectivityStateFlow,
            private val orderDetailsFlowFactory: OrderDetailsFlow.Factory,
            private val countryNewAppSetting: CountryNewAppSetting) :
        BasePresenter.Factory<OrderDetailsFragment, OrderDetailsPresenter>(uncaughtExceptionHandler, connectivityStateFlow) {
        override fun create(fragment: OrderDetailsFragment): OrderDetailsPresenter {
            return OrderDetailsPresenter(
                    fragment,
                    uncaughtExceptionHandler,
                    connectivityStateFlow,
                    orderDetailsFlowFactory,
                    countryNewAppSetting)
        }
    }
}
