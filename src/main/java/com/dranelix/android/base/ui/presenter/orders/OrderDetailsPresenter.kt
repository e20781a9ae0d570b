/*
 * Loads one order's details into a RecyclerView adapter and wires the adapter's buttons to
 * navigation, return and browser actions. The fragment's tag picks the data source:
 * "ORDER_DETAILS_FRAGMENT_TAG" loads an OrderDetailsSummary, and any other tag loads a full
 * OrderDetails through the return flow. prepareView must run first, because it stores the recycler
 * view and order id, builds the adapter, marks the fragment as loading and starts the request.
 * Both result paths share one error handler, which can also report a country mismatch.
 * reloadOnReconnect repeats the same request with the stored id.
 */
package com.dranelix.android.base.ui.presenter.orders

import javax.inject.Inject

import androidx.recyclerview.widget.RecyclerView
import com.dranelix.android.base.core.intents.factories.WebViewIntentFactory
import com.dranelix.android.base.ui.activity.base.BaseActivity
import com.dranelix.android.base.ui.adapter.orders.OrderDetailsAdapter
import com.dranelix.android.base.ui.flow.orders.OrderDetailsFlow
import com.dranelix.android.base.ui.flow.orders.ReturnOrderDetailsFlow
import com.dranelix.android.base.ui.flow.state.ConnectivityStateFlow
import com.dranelix.android.base.ui.fragment.ViewFactory
import com.dranelix.android.base.ui.fragment.dialog.ChangeCountryToOrderReturnDialogFragment
import com.dranelix.android.base.ui.fragment.orders.OrderDetailsFragment
import com.dranelix.android.base.ui.presenter.base.BasePresenter
import com.dranelix.android.base.ui.presenter.webview.page.WebPageNewType
import com.dranelix.android.base.utils.ApplicationUtils
import com.dranelix.android.base.utils.extensions.StringExtensions
import com.dranelix.android.base.utils.extensions.newFragmentTransaction
import com.dranelix.core.L
import com.dranelix.core.RxUtils
import com.dranelix.core.errors.ApiError
import com.dranelix.core.errors.ApiNewException
import com.dranelix.persistence.settings.CountryNewAppSetting
import com.obrario.sdk.account.order.model.OrderDetails
import com.obrario.sdk.account.order.model.OrderDetailsSummary
import rx.exceptions.CompositeException

class OrderDetailsPresenter(fragment: OrderDetailsFragment?,
                            connectivityStateFlow: ConnectivityStateFlow?,
                            private val orderDetailsFlowFactory: OrderDetailsFlow.Factory,
                            private val returnOrderDetailsFlowFactory: ReturnOrderDetailsFlow.Factory,
                            private val countryNewAppSetting: CountryNewAppSetting) : BasePresenter<OrderDetailsFragment>(fragment, connectivityStateFlow) {

    /**
     * Each observer fills the adapter in its own way for its result type, but both send failures
     * to onDataLoadingApiError.
     */
    private val observer = RxUtils.getObserver<OrderDetailsSummary>(::onDataLoaded, ::onDataLoadingApiError)
    private val returnsObserver = RxUtils.getObserver<OrderDetails>(::onReturnsDataLoaded, ::onDataLoadingApiError)

    private var adapter: OrderDetailsAdapter? = null

    /**
     * Stays "" until prepareView sets it, so loading or opening the return form before that uses
     * an empty id.
     */
    private var externalOrderId: String = ""
    private var recyclerView: RecyclerView? = null

    private fun getOrderDetails() {
        // A null tag or "RETURN_ORDER_DETAILS_FRAGMENT_TAG" falls to the else branch. Each
        // subscription is added to the base presenter's subscriptions.
        when(fragment.tag) {
            "ORDER_DETAILS_FRAGMENT_TAG" -> subscriptions.add(orderDetailsFlowFactory.create(externalOrderId).subscribe(observer, fragment))
            else -> subscriptions.add(returnOrderDetailsFlowFactory.create(externalOrderId,false).subscribe(returnsObserver, fragment))
        }
    }

    private fun onDataLoaded(orderDetails: OrderDetailsSummary?) {
        // A null result still ends loading, with onLoaded(false), and leaves the adapter's items
        // unchanged.
        safeFragment?.onLoaded(orderDetails != null)
        orderDetails?.let {
            adapter?.setItems(it)
        }
    }

    private fun onReturnsDataLoaded(orderDetails: OrderDetails?) {
        safeFragment?.onLoaded(orderDetails != null)
        orderDetails?.let {
            adapter?.setReturnItems(it)
        }
    }

    /**
     * Every load failure is logged and ends loading as an error. A country error is reported in
     * addition to that.
     */
    fun onDataLoadingApiError(throwable: Throwable) {
        L.e(this, throwable)
        safeFragment?.onLoadingError()
        // The country check only looks inside a CompositeException. A lone ApiNewException reaches
        // the fragment only as a plain loading error.
        if(throwable is CompositeException) {
            // A wrapped ApiNewException with type ORDER_DETAILS_NULL_PRODUCT counts as a
            // wrong-country failure, even if other exceptions sit beside it.
            val isWrongCountryException = throwable.exceptions.any { it is ApiNewException && it.errorType == ApiError.ORDER_DETAILS_NULL_PRODUCT }
            if(isWrongCountryException) {
                safeFragment?.onCountryError()
            }
        }
    }

    fun openReturnForm() {
        fragment.activity?.let { activity ->
            val intent = WebViewIntentFactory.createNewWebViewIntent(activity, WebPageNewType.ORDER_RETURN.apply {
                setParameters(externalOrderId)
            })
            // When the factory returns null, nothing is launched.
            intent?.let { activity.startActivity(it) }
        }
    }

    fun prepareView(recyclerView: RecyclerView?, externalOrderId: String) {
        this.recyclerView = recyclerView
        this.externalOrderId = externalOrderId
        // Return and exchange clicks push a new OrderDetailsFragment onto the back stack. The tag
        // given to that fragment decides which flow its own presenter uses. isReturnOrder is taken
        // from this fragment's current tag.
        adapter = OrderDetailsAdapter(onProductClick = {},
                onCreateReturnClick = {
                    if (!StringExtensions.notEquals(it?.shippingAddress?.country, countryNewAppSetting.get(), true)) {
                        // Opens the native return screen when native returns are enabled, and the
                        // web return form when they are not.
                        if (ApplicationUtils.enableNativeReturns()) {
                            ViewFactory.ReturnOrder.show(fragment.activity as? BaseActivity, externalOrderId, null)
                        } else {
                            openReturnForm()
                        }
                    } else {
                        ChangeCountryToOrderReturnDialogFragment.newInstance(it?.shippingAddress?.country).apply {
                            // The dialog targets this fragment with request code 327, so its
                            // result comes back to this screen.
                            setTargetFragment(fragment, 327)
                            val fragmentManager = fragment.parentFragmentManager
                            show(fragmentManager, fragment.javaClass.simpleName)
                        }
                    }
                },
                onReturnClick = { orderId ->
                    (fragment.activity as? BaseActivity)?.newFragmentTransaction(
                            newFragment = OrderDetailsFragment.newInstance(orderId),
                            tag = "RETURN_ORDER_DETAILS_FRAGMENT_TAG",
                            addToBackStack = true,
                            animate = true)
                },
                onExchangeClick = { orderId ->
                    (fragment.activity as? BaseActivity)?.newFragmentTransaction(
                            newFragment = OrderDetailsFragment.newInstance(orderId),
                            tag = "ORDER_DETAILS_FRAGMENT_TAG",
                            addToBackStack = true,
                            animate = true)
                },
                onPayNowClick = { url, _ ->
                    fragment.openBrowser(url)
                },
                onOpenTrackingClick = { trackUrl ->
                    fragment.openBrowser(trackUrl)
                },
                isReturnOrder = fragment.tag == "RETURN_ORDER_DETAILS_FRAGMENT_TAG"
        )

        // The adapter is attached before the request starts, so results that arrive have a place
        // to go.
        recyclerView?.adapter = adapter
        safeFragment?.onLoading()
        getOrderDetails()
    }

    /**
     * Shows loading again and refetches with the id stored by prepareView, using the same
     * tag-based choice of flow.
     */
    override fun reloadOnReconnect() {
        super.reloadOnReconnect()
        safeFragment?.onLoading()
        getOrderDetails()
    }

    class Factory @Inject constructor(connectivityStateFlow: ConnectivityStateFlow,
                  private val orderDetailsFlowFactory: OrderDetailsFlow.Factory,
                  private val returnOrderDetailsFlowFactory: ReturnOrderDetailsFlow.Factory,
                  private val countryNewAppSetting: CountryNewAppSetting) : BasePresenter.Factory<OrderDetailsFragment, OrderDetailsPresenter>(connectivityStateFlow) {
        /**
         * The connectivityStateFlow passed here is the one held by the base factory. The other
         * dependencies are passed through unchanged.
         */
        override fun create(fragment: OrderDetailsFragment) = OrderDetailsPresenter(
                fragment,
                connectivityStateFlow,
                orderDetailsFlowFactory,
                returnOrderDetailsFlowFactory,
                countryNewAppSetting
        )
    }
}
