/*
 * Drives the orders list screen by attaching an OrdersAdapter to a RecyclerView, subscribing to
 * OrdersFlow and passing the results or errors back to the fragment. A single observer, built when
 * the presenter is constructed, sends every emission to onDataLoaded and every error to
 * onDataLoadingApiError. prepareView must run first, because it creates the adapter and starts the
 * first load. Reconnects repeat the load. Factory builds presenters from injected dependencies.
 */
package com.dranelix.android.apps.ui.presenter.orders

import androidx.recyclerview.widget.RecyclerView
import com.dranelix.persistence.settings.CountryNewAppSetting
import com.dranelix.android.base.ui.activity.base.BaseActivity
import com.dranelix.android.apps.ui.adapter.orders.OrdersAdapter
import com.dranelix.android.base.ui.flow.orders.OrdersFlow
import com.dranelix.android.base.ui.flow.state.ConnectivityStateFlow
import com.dranelix.android.base.ui.fragment.base.AbstractBaseFragment
import com.dranelix.android.base.ui.fragment.orders.OrderDetailsFragment
import com.dranelix.android.apps.ui.fragment.orders.OrdersFragment
import com.dranelix.android.base.ui.presenter.base.BasePresenter
import com.dranelix.android.base.utils.extensions.newFragmentTransaction
import com.dranelix.android.apps.utils.AnalyticsUtilsNew
import com.dranelix.core.L
import com.dranelix.core.RxUtils
import com.obrario.sdk.account.order.model.Order
import javax.inject.Inject
import rx.Observer
import rx.functions.Action1

class OrdersPresenter(fragment: OrdersFragment?, uncaughtExceptionHandler: Thread.UncaughtExceptionHandler,
                      connectivityStateFlow: ConnectivityStateFlow?,
                      private val ordersFlow: OrdersFlow,
                      private val countryNewAppSetting: CountryNewAppSetting)
    : BasePresenter<OrdersFragment>(fragment, connectivityStateFlow) {

    private var recyclerView: RecyclerView? = null
    private var adapter: OrdersAdapter? = null
    /**
     * Built once and reused by every subscription, so the first load and each reconnect reload
     * report to the same two callbacks.
     */
    private val observer: Observer<List<Order>>

    init {
        this.observer = RxUtils.getObserver(
                Action1<List<Order>> { this.onDataLoaded(it) },
                Action1<Throwable> { this.onDataLoadingApiError(it) }
        )
    }

    fun prepareView(recyclerView: RecyclerView?) {
        this.recyclerView = recyclerView
        // Tapping an order opens OrderDetailsFragment for that order's externalOrderID, but only
        // if the host activity is a BaseActivity. The tap also logs an analytics event. The
        // adapter also receives the current country setting.
        adapter = OrdersAdapter({ order ->
            val frag = OrderDetailsFragment.newInstance(order.externalOrderID)
            (fragment.activity as? BaseActivity)?.newFragmentTransaction(frag as AbstractBaseFragment, "ORDER_DETAILS_FRAGMENT_TAG", true, true)
            AnalyticsUtilsNew.trackEvent(fragment.context, "my_account_orders", "my account - orders", "order", "view detail")
        }, countryNewAppSetting.get())

        recyclerView?.adapter = adapter
        // The loading state is shown before subscribing, so it is already in place when
        // onDataLoaded or onDataLoadingApiError replaces it.
        fragment.onLoading()
        getOrders()
    }

    private fun getOrders() {
        // Goes into the inherited subscriptions collection. Each call adds another subscription
        // that uses the same observer.
        subscriptions.add(ordersFlow.subscribe(observer, fragment))
    }

    fun onDataLoaded(orders: List<Order>) {
        // onLoaded gets true only when at least one order arrived. An empty list gives false and
        // still reaches setItems. adapter stays null until prepareView runs, so orders delivered
        // before that are not shown.
        fragment?.onLoaded(!orders.isEmpty())
        adapter?.setItems(orders)
    }

    fun onDataLoadingApiError(throwable: Throwable) {
        // The error is logged and the fragment switches to its error state. The adapter keeps any
        // items it already had.
        L.e(this, throwable)
        fragment?.onLoadingError()
    }

    /**
     * After the base handling, this shows the loading state again and starts a new subscription.
     * These are the same steps prepareView takes, but the existing adapter is kept.
     */
    override fun reloadOnReconnect() {
        super.reloadOnReconnect()
        fragment.onLoading()
        getOrders()
    }

    fun getCurrentCountry() = countryNewAppSetting.get() ?: ""

    class Factory @Inject constructor(
            private val uncaughtExceptionHandler: Thread.UncaughtExceptionHandler,
            connectivityStateFlow: ConnectivityStateFlow,
            private val getOrdersFlow: OrdersFlow,
            private val countryNewAppSetting: CountryNewAppSetting)
        : BasePresenter.Factory<OrdersFragment, OrdersPresenter>(connectivityStateFlow) {

        /**
         * Each call returns a new presenter for the given fragment. All presenters share the
         * injected flow and country setting.
         */
        override fun create(fragment: OrdersFragment) = OrdersPresenter(fragment, uncaughtExceptionHandler, connectivityStateFlow, getOrdersFlow, countryNewAppSetting)
    }
}
