/*
 * Drives an address book screen: prepareRecyclerView wires a grid list with decoration, span rules
 * and item clicks, then starts the first load. A load subscribes the get-address-book flow, and
 * its observer fills the fragment's adapter and moves the fragment between loading, loaded and
 * error states. Removing an address drops the row from the adapter at once, then runs a remove
 * flow. Success, a false result and an error all trigger a fresh load. Every subscription is added
 * to the subscriptions held by BasePresenter.
 */
package com.dranelix.android.base.ui.presenter.account

import javax.inject.Inject

import android.view.View
import android.widget.Toast
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dranelix.android.base.R
import com.dranelix.android.base.ui.adapter.account.AddressBookAdapter
import com.dranelix.android.base.ui.flow.account.AccountGetAddressBookFlow
import com.dranelix.android.base.ui.flow.account.AccountRemoveAddressFlow
import com.dranelix.android.base.ui.flow.state.ConnectivityStateFlow
import com.dranelix.android.base.ui.fragment.account.AddressBookFragment
import com.dranelix.android.base.ui.presenter.base.BasePresenter
import com.dranelix.android.base.ui.view.AddressBookDecoration
import com.dranelix.android.base.utils.AnalyticsNewUtils
import com.dranelix.android.base.utils.ApplicationUtils
import com.dranelix.android.base.utils.RecyclerItemClick
import com.dranelix.android.base.utils.ViewUtils
import com.dranelix.android.base.utils.extensions.isNotNullOrEmpty
import com.dranelix.core.L
import com.dranelix.core.RxUtils
import com.obrario.sdk.account.address.model.Address
import rx.Observer

class AddressBookPresenter(fragment: AddressBookFragment,
                           connectivityStateFlow: ConnectivityStateFlow,
                           private val accountRemoveAddressFlowFactory: AccountRemoveAddressFlow.Factory,
                           private val accountGetAddressBookFlow: AccountGetAddressBookFlow) :
        BasePresenter<AddressBookFragment>(fragment, connectivityStateFlow) {

    /**
     * Both observers are built once and reused for every subscription. Results go to the first
     * function reference and throwables go to the second.
     */
    private val accountGetAddressesObserver: Observer<List<Address>> = RxUtils.getObserver(::onGetAddressesReceived, ::onGetAddressError)
    private val accountRemoveAddressObserver: Observer<Boolean> = RxUtils.getObserver(::onAddressRemoved, ::onAddressRemovedError)

    /**
     * Sets the loading state before refetching. getAddresses also calls onLoading, so the state is
     * set twice.
     */
    override fun reloadOnReconnect() {
        fragment.onLoading()
        getAddresses()
    }

    /**
     * A false result logs and reloads, so the row removed earlier shows up again.
     */
    private fun onAddressRemoved(result: Boolean) {
        if (result) {
            // requireView throws if the fragment currently has no view.
            ApplicationUtils.showSnackbar(fragment.requireView(), fragment.getString(R.string.account_address_book_removed))
            getAddresses()
        } else {
            L.d(this, "Address not removed")
            getAddresses()
        }
    }

    /**
     * This path also reloads, which restores the row removed early in onRemoveAddressClicked.
     */
    private fun onAddressRemovedError(throwable: Throwable) {
        ViewUtils.showToast(fragment.context, R.string.address_error_unknown, Toast.LENGTH_LONG)
        getAddresses()
        L.e(this, throwable)
    }

    private fun onEditAddressClicked(address: Address?) {
        // Connectivity is checked first. When online, a null address is ignored without any
        // message.
        if (!isConnected()) {
            fragment.connectionError()
        } else if (address != null) {
            fragment.editAddress(address)
            AnalyticsNewUtils.trackEvent(fragment.requireContext(), "edit_address", "my account", "address book", "edit address")
        }
    }

    private fun onGetAddressError(throwable: Throwable) {
        L.e(this, throwable)
        fragment.onLoadingError()
    }

    private fun onGetAddressesReceived(addresses: List<Address>) {
        fragment.adapter.updateItems(addresses)
        // The fragment is told whether the list has any items, so an empty address book can be
        // shown differently from a filled one.
        fragment.onLoaded(addresses.isNotNullOrEmpty())
    }

    private fun onRemoveAddressClicked(address: String, position: Int) {
        if (isConnected()) {
            // The row is removed before the request finishes. The position must still match the
            // adapter index from the click.
            fragment.adapter.removeItem(position)

            // A new flow is created for each removal, keyed by the address string the adapter
            // passed in.
            val flow = accountRemoveAddressFlowFactory.create(address)
            subscriptions.add(flow.subscribe(accountRemoveAddressObserver, fragment))
            fragment.showToolbarProgressBar()
            AnalyticsNewUtils.trackEvent(fragment.requireContext(), "remove_address", "my account", "address book", "remove address")
        } else {
            fragment.connectionError()
        }
    }

    fun getAddresses() {
        fragment.onLoading()
        // Each call adds another subscription to the set and does not cancel earlier ones here.
        subscriptions.add(accountGetAddressBookFlow.subscribe(accountGetAddressesObserver, fragment))
    }

    fun prepareRecyclerView(recyclerView: RecyclerView) {
        recyclerView.adapter = AddressBookAdapter({ address, position -> onRemoveAddressClicked(address, position) })

        // The column count comes from resources, so it can vary with screen configuration.
        val spanSize = fragment.resources.getInteger(R.integer.address_book_columns)
        recyclerView.addItemDecoration(AddressBookDecoration(fragment.requireContext(), spanSize))

        val gridLayoutManager = GridLayoutManager(fragment.requireContext(), spanSize)
        // With spanSize 2, position 0 returns 2 and fills its own row, while positions 1 and 2
        // return 1 each and share the next row. With a single column, the default lookup already
        // gives every item a full row.
        if (spanSize > 1) {
            // The first item takes the whole row
            gridLayoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    return if (position == 0) spanSize else 1
                }
            }
        }
        recyclerView.layoutManager = gridLayoutManager

        RecyclerItemClick.add(recyclerView).setOnItemClickListener(object : RecyclerItemClick.OnItemClickListener {
            override fun onItemClicked(recyclerView: RecyclerView, position: Int, view: View?) {
                // The clicked position is mapped back to an address through the adapter. The edit
                // path treats a null result as nothing to edit.
                onEditAddressClicked(fragment.adapter.getAddress(position))
            }
        })

        // The first load starts only after the adapter, decoration and layout manager are in
        // place.
        getAddresses()
    }

    class Factory @Inject constructor(
            connectivityStateFlow: ConnectivityStateFlow,
            private val accountRemoveAddressFlowFactory: AccountRemoveAddressFlow.Factory,
            private val accountGetAddressBookFlow: AccountGetAddressBookFlow) :
            BasePresenter.Factory<AddressBookFragment, AddressBookPresenter>(connectivityStateFlow) {

        /**
         * Builds one presenter per fragment from the injected dependencies. connectivityStateFlow
         * comes from the base factory.
         */
        override fun create(fragment: AddressBookFragment): AddressBookPresenter {
            return AddressBookPresenter(fragment, connectivityStateFlow, accountRemoveAddressFlowFactory, accountGetAddressBookFlow)
        }
    }

}
