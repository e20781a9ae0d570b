/*
 * Shows an account screen that gathers recent orders, addresses, saved cards, store credit and
 * user details into one RecyclerView list. When the view is created, it first installs the
 * adapter, then subscribes to five view model streams, then asks the view model to load. Each
 * stream's LOADING, SUCCESS and ERROR states go to a matching adapter update method. The adapter
 * must be in place before any observer runs. Tapping an order opens its details screen and logs an
 * analytics event.
 */
package com.dranelix.android.base.ui.fragment.account

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import butterknife.BindView
import com.dranelix.android.base.NapApplication
import com.dranelix.android.base.R
import com.dranelix.android.base.ui.activity.base.BaseActivity
import com.dranelix.android.base.ui.adapter.account.AccountCombinedAdapter
import com.dranelix.android.base.ui.fragment.base.BaseViewModelFragment
import com.dranelix.android.base.ui.fragment.orders.OrderDetailsFragment
import com.dranelix.android.base.ui.model.Resource
import com.dranelix.android.base.ui.viewmodel.account.AccountViewModel
import com.dranelix.android.base.utils.AnalyticsNewUtils
import com.dranelix.android.base.utils.ViewType
import com.dranelix.android.base.utils.extensions.newFragmentTransaction
import com.dranelix.persistence.settings.PaymentSystemAppSetting
import com.obrario.sdk.account.address.model.Address
import com.obrario.sdk.account.credit.model.Credit
import com.obrario.sdk.account.order.model.Order
import com.obrario.sdk.account.order.model.OrderHistory
import com.obrario.wcs.user.model.User
import com.obrario.wcs.wallet.model.Wallet
import javax.inject.Inject

/**
 * Casts the list's adapter on every call, so it throws if the adapter is unset or of another type;
 * prepareList must run before any observer fires.
 */
private val RecyclerView.accountCombinedAdapter: AccountCombinedAdapter
    get() = adapter as AccountCombinedAdapter

class AccountCombinedFragment : BaseViewModelFragment<AccountViewModel>() {

    @BindView(R.id.account_combined_recyclerview) lateinit var recyclerView: RecyclerView
    @BindView(R.id.view_error_text_top) lateinit var textErrorTop: TextView
    @BindView(R.id.view_error_text_bottom) lateinit var textErrorBottom: TextView
    @BindView(R.id.orderMessageTextView) lateinit var accountInfo: TextView
    /**
     * Injected in onCreate and read once, when prepareList builds the adapter.
     */
    @Inject lateinit var paymentSystemAppSetting: PaymentSystemAppSetting

    override fun getTitle(): String? = null

    override fun getLayoutId() = R.layout.fragment_account_combined

    override fun getViewType() = ViewType.ACCOUNT_COMBINED

    override fun supportCollapsingToolbar() = false

    override fun hideToolbarShadowByDefault() = false

    companion object {
        fun newInstance(): AccountCombinedFragment {
            return AccountCombinedFragment()
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection runs here so paymentSystemAppSetting is set before onViewCreated reaches
        // prepareList.
        NapApplication.getComponent().inject(this)
        init(AccountViewModel::class.java)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        prepareList()
        observe()
        load()
    }

    private fun load() {
        // Posting defers loadData until after onViewCreated returns, by which point every observer
        // below is registered.
        recyclerView.post {
            viewModel.loadData()
        }
    }

    private fun observe() {
        // A null resource or status matches no branch, so the adapter is left unchanged.
        observeNullable(viewModel.getRecentOrdersLiveData) {
            when (it?.status) {
                Resource.Status.LOADING -> recyclerView.accountCombinedAdapter.updateRecentOrders()
                // If a successful result is empty, the handler makes no adapter call, so the
                // adapter keeps whatever the LOADING call set.
                Resource.Status.SUCCESS -> handleRecentOrders(it.data)
                Resource.Status.ERROR -> recyclerView.accountCombinedAdapter.updateRecentOrders(hasRecentOrdersApiFailed = true)
            }
        }

        observeNullable(viewModel.getAddressesLiveData) {
            when (it?.status) {
                Resource.Status.LOADING -> recyclerView.accountCombinedAdapter.updateAddresses()
                Resource.Status.SUCCESS -> handleAddresses(it.data)
                Resource.Status.ERROR -> recyclerView.accountCombinedAdapter.updateAddresses(hasAddressesApiFailed = true)
            }
        }

        observeNullable(viewModel.getWalletLiveData) {
            when (it?.status) {
                Resource.Status.LOADING -> recyclerView.accountCombinedAdapter.updateCards()
                Resource.Status.SUCCESS -> handleWallet(it.data)
                Resource.Status.ERROR -> recyclerView.accountCombinedAdapter.updateCards(hasCardsApiFailed = true)
            }
        }

        observeNullable(viewModel.getCreditHistoryLiveData) {
            when (it?.status) {
                // Store credit and user take the raw status code, not an isError flag, so LOADING
                // and ERROR pass through as they are.
                Resource.Status.LOADING -> recyclerView.accountCombinedAdapter.updateStoreCredit(it.status)
                // Only the credit part of the credit history result reaches the handler.
                Resource.Status.SUCCESS -> handleCreditHistory(it.data?.credit)
                Resource.Status.ERROR -> recyclerView.accountCombinedAdapter.updateStoreCredit(it.status)
            }
        }

        observeNullable(viewModel.getUserLiveData) {
            when (it?.status) {
                Resource.Status.LOADING -> recyclerView.accountCombinedAdapter.updateUser(it.status)
                Resource.Status.SUCCESS -> handleUser(it.data)
                Resource.Status.ERROR -> recyclerView.accountCombinedAdapter.updateUser(it.status)
            }
        }
    }

    private fun handleAddresses(addresses: List<Address>?) {
        // A null or empty list causes no update.
        if (addresses.isNullOrEmpty().not()) {
            recyclerView.accountCombinedAdapter.updateAddresses(addresses)
        }
    }

    private fun handleCreditHistory(creditHistory: Credit?) {
        creditHistory?.let {
            // Only a non-null Credit is forwarded; a null one leaves the adapter as LOADING left
            // it.
            recyclerView.accountCombinedAdapter.updateStoreCredit(0, it)
        }
    }

    private fun handleRecentOrders(ordersHistory: OrderHistory?) {
        // For example, a returnWindow of 28 fills the order history message with 28, while 0 or
        // less hides the text. Nothing here makes the text visible again once it is GONE.
        val windowDays = viewModel.returnWindow
        if (windowDays > 0) accountInfo.text = getString(R.string.order_history_message, windowDays)
        else accountInfo.visibility = View.GONE

        val recentOrderList = ordersHistory?.orders

        // No orders, or a null history, leaves the orders section untouched.
        if (recentOrderList.isNullOrEmpty().not()) {

            recyclerView.accountCombinedAdapter.updateRecentOrders(recentOrderList)
        }
    }

    private fun handleUser(user: User?) {
        // A user without an email is not passed on.
        if (user?.email != null) {
            recyclerView.accountCombinedAdapter.updateUser(0, user)
        }
    }

    private fun handleWallet(wallet: Wallet?) {
        // A null wallet or one with no items skips the update; the false argument sits where the
        // error calls pass hasCardsApiFailed.
        if (wallet != null && wallet.items.isNotEmpty()) {
            recyclerView.accountCombinedAdapter.updateCards(wallet.items, false)
        }
    }

    private fun prepareList() {
        // The adapter gets the order-click handler, the current payment system setting, and a
        // lambda that passes a card's token to removeCard.
        recyclerView.adapter = AccountCombinedAdapter(::onOrderItemClicked, paymentSystemAppSetting.get()) { card ->
            removeCard(card)
        }
    }

    private fun removeCard(cardToken: String) {
        TODO("Not yet implemented")
    }

    private fun onOrderItemClicked(ordersResponseItem: Order) {
        // The details screen is keyed by the order's externalOrderID.
        val orderDetailsFragment = OrderDetailsFragment.newInstance(ordersResponseItem.externalOrderID)
        (activity as? BaseActivity)?.newFragmentTransaction(orderDetailsFragment, "ORDER_DETAILS_FRAGMENT_TAG", true, true)
        AnalyticsNewUtils.trackEvent(requireContext(), "click_on_view_order_details", "my account", "my orders", "choose order")
    }
}
