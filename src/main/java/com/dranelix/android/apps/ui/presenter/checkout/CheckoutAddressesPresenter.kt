/*
 * Presents the checkout address picker. prepareRecyclerView builds the adapter from addresses
 * handed in by the fragment and wires taps. A tap writes the chosen address id onto the hosting
 * CheckoutActivity and goes back. A bag fetch is started only from reloadOnReconnect. Its result
 * replaces the adapter's items, which is why the RecyclerView reference is kept from
 * prepareRecyclerView.
 */
package com.dranelix.android.apps.ui.presenter.checkout

import androidx.recyclerview.widget.RecyclerView
import android.view.View

import com.dranelix.persistence.settings.CountryNewAppSetting
import com.dranelix.android.base.ui.activity.CheckoutActivity
import com.dranelix.android.base.ui.adapter.checkout.CheckoutAddressesAdapter
import com.dranelix.android.base.ui.flow.bag.BagNewFlow
import com.dranelix.android.base.ui.flow.state.ConnectivityStateFlow
import com.dranelix.android.base.ui.fragment.checkout.CheckoutAddressesFragment
import com.dranelix.android.base.ui.presenter.base.BasePresenter
import com.dranelix.core.L
import com.dranelix.android.base.utils.ListUtils
import com.dranelix.android.base.utils.RecyclerItemClick
import com.dranelix.core.RxUtils
import com.obrario.sdk.account.address.model.Address
import com.obrario.sdk.account.address.request.addaddress.AddressType
import com.obrario.sdk.bag.model.Bag

import javax.inject.Inject

import rx.Observer

class CheckoutAddressesPresenter(fragment: CheckoutAddressesFragment,
                                 uncaughtExceptionHandler: Thread.UncaughtExceptionHandler,
                                 connectivityStateFlow: ConnectivityStateFlow,
                                 private val bagNewFlow: BagNewFlow,
                                 private val countryNewAppSetting: CountryNewAppSetting)
    : BasePresenter<CheckoutAddressesFragment>(fragment, uncaughtExceptionHandler, connectivityStateFlow) {

    /**
     * Stays null until prepareRecyclerView runs, and is read later by onBagReceived to reach the
     * adapter.
     */
    private var recyclerView: RecyclerView? = null
    /**
     * Built once and reused for every bag subscription. Results go to onBagReceived and errors go
     * to onBagError.
     */
    private val bagObserver: Observer<Bag> = RxUtils.getObserver(this::onBagReceived, this::onBagError)

    /**
     * Either a list or a single address may be supplied. The edit callback on each row goes
     * through onEditAddressClicked, so it is checked for connectivity.
     */
    fun prepareRecyclerView(recyclerView: RecyclerView, addresses: MutableList<Address>?, address: Address?, checkoutAddressType: AddressType?) =
            with(recyclerView) {
                this@CheckoutAddressesPresenter.recyclerView = recyclerView
                recyclerView.adapter = CheckoutAddressesAdapter(addresses, address, checkoutAddressType, { onEditAddressClicked(it) }, countryNewAppSetting)

                // Picking an address stores it on the checkout and returns to the previous screen
                RecyclerItemClick.add(this).setOnItemClickListener(object : RecyclerItemClick.OnItemClickListener {
                    override fun onItemClicked(parent: RecyclerView?, position: Int, view: View) {
                        // Assumes the fragment is hosted by CheckoutActivity, because the chosen
                        // id is written to that activity's fields.
                        with(fragment.activity as CheckoutActivity) {
                            (recyclerView.adapter as CheckoutAddressesAdapter).getAddress(position)?.let {
                                // Any type other than SHIPPING, including null, writes
                                // billingAddressId. For example, tapping row 2 in a SHIPPING list
                                // stores that row's address id as shippingAddressId. If getAddress
                                // returns null, nothing is stored and the screen stays open.
                                if ((recyclerView.adapter as CheckoutAddressesAdapter).addressType == AddressType.SHIPPING) shippingAddressId = it.id else billingAddressId = it.id
                                onBackPressed()
                            }
                        }
                    }
                })

                // An empty or null list with a null address gives onLoaded(false). One non-null
                // address alone is enough for true.
                fragment.onLoaded(ListUtils.isNotNullAndNotEmpty(addresses) || address != null)
            }

    /**
     * Shows loading first so the spinner is up before the bag emits.
     */
    private fun getAddresses() {
        fragment.onLoading()
        // The subscription is kept in the inherited subscriptions collection alongside any others
        // this presenter holds.
        subscriptions.add(bagNewFlow.subscribe(bagObserver, fragment))
    }

    private fun onBagReceived(bag: Bag) {
        // The bag's addresses fully replace the adapter's items. An empty list is reported to the
        // fragment as not loaded.
        val filteredAddresses = bag.addresses
        (recyclerView?.adapter as CheckoutAddressesAdapter).updateItems(filteredAddresses)
        fragment.onLoaded(filteredAddresses.isNotEmpty())
    }

    private fun onBagError(throwable: Throwable) {
        L.e(this, throwable)
        fragment.onLoadingError()
    }

    /**
     * When offline, the connection error is shown even for a null address. When online, a null
     * address does nothing.
     */
    private fun onEditAddressClicked(address: Address?) {
        if (isConnected()) {
            address?.let { fragment.editAddress(it) }
        } else {
            fragment.connectionError()
        }
    }

    /**
     * The only caller of getAddresses here, so the address list is refetched only after
     * connectivity returns.
     */
    override fun reloadOnReconnect() {
        fragment.onLoading()
        getAddresses()
    }

    /**
     * Injected dependencies are held until create receives the fragment, which is only known at
     * runtime.
     */
    class Factory @Inject constructor(uncaughtExceptionHandler: Thread.UncaughtExceptionHandler,
                                      connectivityStateFlow: ConnectivityStateFlow,
                                      private val bagNewFlow: BagNewFlow,
                                      private val countryNewAppSetting: CountryNewAppSetting)
        : BasePresenter.Factory<CheckoutAddressesFragment, CheckoutAddressesPresenter>(uncaughtExceptionHandler, connectivityStateFlow) {

        override fun create(fragment: CheckoutAddressesFragment) = CheckoutAddressesPresenter(fragment, uncaughtExceptionHandler, connectivityStateFlow, bagNewFlow, countryNewAppSetting)
    }
}
