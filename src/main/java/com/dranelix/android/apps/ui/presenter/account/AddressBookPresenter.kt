/*
 * Runs an address book screen: it loads the user's saved addresses into a RecyclerView and handles
 * the edit and remove actions. prepareRecyclerView must be called first, because it creates the
 * adapter and click listeners and starts the first load. Every load goes through getAddresses,
 * which puts the fragment into its loading state and subscribes the get-address-book flow. A
 * removal drops the row from the adapter at once and subscribes a remove flow built for that id;
 * whether it succeeds, fails or errors, the list is then reloaded. Factory builds a presenter for
 * a given fragment from injected dependencies.
 */
package com.dranelix.android.apps.ui.presenter.account

import android.support.v7.widget.RecyclerView
import android.view.View
import com.dranelix.android.apps.R
import com.dranelix.android.apps.ui.adapter.account.AddressBookAdapter
import com.dranelix.android.apps.ui.flow.account.AccountGetAddressBookFlow
import com.dranelix.android.apps.ui.flow.account.AccountRemoveAddressFlow
import com.dranelix.android.apps.ui.flow.state.ConnectivityStateFlow
import com.dranelix.android.apps.ui.fragment.account.AddressBookFragment
import com.dranelix.android.apps.ui.presenter.base.BasePresenter
import com.dranelix.android.apps.utils.ApplicationUtils
import com.dranelix.android.apps.utils.L
import com.dranelix.android.apps.utils.RecyclerItemClick
import com.dranelix.core.RxUtils
import com.dranelix.android.apps.utils.ViewUtils
import com.obrario.sdk.account.address.model.Address
import javax.inject.Inject
import rx.Observer
import rx.functions.Action1

class AddressBookPresenter constructor(
        fragment: AddressBookFragment,
        uncaughtExceptionHandler: Thread.UncaughtExceptionHandler,
        connectivityStateFlow: ConnectivityStateFlow,
        private val accountRemoveAddressFlowFactory: AccountRemoveAddressFlow.Factory,
        private val accountGetAddressBookFlow: AccountGetAddressBookFlow
) : BasePresenter<AddressBookFragment>(fragment, uncaughtExceptionHandler, connectivityStateFlow) {

    /**
     * Built once and reused by every subscription, so each load and removal reports to the same
     * callbacks below.
     */
    private val accountGetAddressesObserver: Observer<List<Address>> = RxUtils.getObserver(Action1<List<Address>> { this.onGetAddressesReceived(it) },
            Action1<Throwable> { this.onGetAddressError(it) })
    private val accountRemoveAddressObserver: Observer<Boolean> = RxUtils.getObserver(Action1<Boolean> { this.onAddressRemoved(it) },
            Action1<Throwable> { this.onAddressRemovedError(it) })

    /**
     * Both stay null until prepareRecyclerView runs, and adapter calls use ?. so a callback
     * arriving earlier leaves the list untouched.
     */
    private var recyclerView: RecyclerView? = null
    private var adapter: AddressBookAdapter? = null

    fun prepareRecyclerView(recyclerView: RecyclerView) {
        this.recyclerView = recyclerView
        // The adapter starts with no items and fills in when the first load arrives; the lambdas
        // receive the edit and remove actions raised from inside a row.
        adapter = AddressBookAdapter(null, { this.onEditAddressClicked(it) }, { addressId, position -> this.onRemoveAddressClicked(addressId, position) })
        recyclerView.adapter = adapter

        // Tapping anywhere on a row also opens the editor; a position the adapter cannot resolve
        // gives null, which onEditAddressClicked ignores.
        RecyclerItemClick.add(recyclerView).setOnItemClickListener(object : RecyclerItemClick.OnItemClickListener {
            override fun onItemClicked(parent: RecyclerView, position: Int, view: View) {
                onEditAddressClicked(adapter?.getAddress(position))
            }
        })

        getAddresses()
    }

    fun getAddresses() {
        fragment.onLoading()
        subscriptions.add(accountGetAddressBookFlow.subscribe(accountGetAddressesObserver, fragment))
    }

    private fun onGetAddressesReceived(user: List<Address>?) {
        adapter?.updateItems(user)
        // The flag says whether anything is shown: a null or empty list gives false, and a list of
        // two addresses gives true.
        fragment.onLoaded(user != null && !user.isEmpty())
    }

    private fun onGetAddressError(throwable: Throwable) {
        L.e(this, throwable)
        fragment.onLoadingError()
    }

    private fun onAddressRemoved(removed: Boolean) {
        if (removed) {
            // Throws NullPointerException if the fragment has no view when the result arrives.
            ApplicationUtils.showSnackbar(fragment.view
                    ?: throw NullPointerException(), fragment.getString(R.string.account_address_book_removed))
            getAddresses()
        } else {
            L.d(this, "Address not removed")
            // The row was already removed from the adapter, so reloading puts it back when the
            // server kept it.
            getAddresses()
        }
    }

    private fun onAddressRemovedError(throwable: Throwable) {
        ViewUtils.showToast(fragment.context, R.string.address_error_unknown, 1)
        // The reload also restores the row that was removed ahead of the failed request.
        getAddresses()
        L.e(this, throwable)
    }

    private fun onRemoveAddressClicked(addressId: String, position: Int) {
        if (isConnected()) {
            // The row is removed before the request completes, so the list updates at once; the
            // reload after the result corrects it if needed.
            adapter?.removeItem(position)
            val accountRemoveAddressFlow = accountRemoveAddressFlowFactory.create(addressId)
            subscriptions.add(accountRemoveAddressFlow.subscribe(accountRemoveAddressObserver, fragment))
            fragment.showToolbarProgressBar()
        } else {
            fragment.connectionError()
        }
    }

    private fun onEditAddressClicked(address: Address?) {
        // When offline, nothing opens and the connection error is shown, even if the address is
        // null.
        if (isConnected()) {
            if (address != null) {
                fragment.editAddress(address)
            }
        } else {
            fragment.connectionError()
        }
    }

    override fun reloadOnReconnect() {
        fragment.onLoading()
        getAddresses()
    }

    /**
     * The dependencies are held here and the fragment is supplied later to create, so a presenter
     * can be made for each fragment instance.
     */
    class Factory @Inject constructor(uncaughtExceptionHandler: Thread.UncaughtExceptionHandler,
                                      connectivityStateFlow: ConnectivityStateFlow,
                                      private val accountRemoveAddressFlowFactory: AccountRemoveAddressFlow.Factory,
                                      private val accountGetAddressBookFlow: AccountGetAddressBookFlow)
        : BasePresenter.Factory<AddressBookFragment, AddressBookPresenter>(uncaughtExceptionHandler, connectivityStateFlow) {

        override fun create(fragment: AddressBookFragment): AddressBookPresenter {
            return AddressBookPresenter(fragment, uncaughtExceptionHandler, connectivityStateFlow, accountRemoveAddressFlowFactory, accountGetAddressBookFlow)
        }
    }
}
