/*
 * Shows a fixed list of five account sections in a RecyclerView, one row per section in ITEMS
 * order. Each section's data lives in private fields. The update methods store new data plus its
 * failure flag and refresh only that section's row through notifyItemChanged. The view type is the
 * section's index in ITEMS, so onCreateViewHolder maps it back through ITEMS to choose a layout
 * and holder. onBindViewHolder hands the stored fields to that holder.
 */
package com.dranelix.android.base.ui.adapter.account

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.dranelix.android.base.R
import com.dranelix.android.base.ui.viewtag.account.AccountCombinedCardsViewHolder
import com.dranelix.android.base.ui.viewtag.account.CombinedAccountNameViewHolder
import com.dranelix.android.base.ui.viewtag.account.CombinedAccountRecentOrdersViewHolder
import com.dranelix.android.base.ui.viewtag.account.CombinedAccountStoreCreditViewHolder
import com.dranelix.android.base.ui.viewtag.account.CombinedAddressesViewHolder
import com.obrario.sdk.account.address.model.Address
import com.obrario.sdk.account.credit.model.Credit
import com.obrario.sdk.account.order.model.Order
import com.obrario.wcs.user.model.User
import com.obrario.sdk.wallet.model.PaymentSystem
import com.obrario.wcs.wallet.model.WalletItem

class AccountCombinedAdapter(private val onOrderItemClicked: (Order) -> Unit,
                             private val paymentSystem: PaymentSystem,
                             private val removeCardCallback: (String) -> Unit) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {
        /**
         * This order fixes both row positions and view types: Name 0, StoreCredit 1, Addresses 2,
         * Cards 3, RecentOrders 4. Reordering it changes both.
         */
        private val ITEMS = listOf(Name, StoreCredit, Addresses, Cards, RecentOrders)

        const val PLACEHOLDER_COUNT = 8
    }

    private var email: User? = null
    private var hasAddressesApiFailed: Boolean = false
    private var hasCardsApiFailed: Boolean = false
    private var hasRecentOrdersApiFailed: Boolean = false
    private var name: User? = null
    private var storeCredit: Credit? = null
    /**
     * Both states start at 1, the same value the update methods use as their default. The view
     * holders interpret the value.
     */
    private var storeCreditState: Int = 1
    private var nameState: Int = 1
    private var recentOrders: List<Order> = emptyList()
    private var addresses: List<Address> = emptyList()
    private var cards: List<WalletItem> = emptyList()

    /**
     * There are always five rows, even when every list is empty or has failed.
     */
    override fun getItemCount(): Int = ITEMS.size

    /**
     * The type is the index of the row's own section, so the view type always equals the position;
     * for example, position 3 gives Cards and type 3.
     */
    override fun getItemViewType(position: Int) = getItemPositionByType(getTypeByPosition(position))

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (getTypeByPosition(position)) {
            Addresses -> {
                (holder as? CombinedAddressesViewHolder)?.onBind(addresses, hasAddressesApiFailed)
            }
            Cards -> {
                (holder as? AccountCombinedCardsViewHolder)?.onBind(cards, hasCardsApiFailed, paymentSystem)
            }
            Name -> {
                (holder as? CombinedAccountNameViewHolder)?.onBind(nameState, email, name)
            }
            RecentOrders -> {
                (holder as? CombinedAccountRecentOrdersViewHolder)?.onBindRecentOrders(recentOrders, hasRecentOrdersApiFailed)
            }
            StoreCredit -> {
                (holder as? CombinedAccountStoreCreditViewHolder)?.onBind(storeCreditState, storeCredit)
            }
        }
    }

    /**
     * The second parameter receives the view type. Because that equals the ITEMS index,
     * ITEMS[position] gives the section.
     */
    override fun onCreateViewHolder(parent: ViewGroup, position: Int): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)

        return when (ITEMS[position]) {
            // Addresses, Cards and RecentOrders share the section layout, while Name and
            // StoreCredit each inflate their own.
            Addresses -> CombinedAddressesViewHolder(layoutInflater
                    .inflate(R.layout.viewtag_account_combined_section, parent, false))
            Cards -> AccountCombinedCardsViewHolder(layoutInflater
                    .inflate(R.layout.viewtag_account_combined_section, parent, false),
                    removeCardCallback
            )
            Name -> CombinedAccountNameViewHolder(layoutInflater
                    .inflate(R.layout.viewtag_account_combined_name, parent, false))
            RecentOrders -> CombinedAccountRecentOrdersViewHolder(layoutInflater
                    .inflate(R.layout.viewtag_account_combined_section, parent, false),
                    onOrderItemClicked)
            StoreCredit -> CombinedAccountStoreCreditViewHolder(layoutInflater
                    .inflate(R.layout.viewtag_account_combined_store_credit, parent, false))
        }
    }

    /**
     * Called with no arguments, this clears the list and the failure flag and redraws the row as
     * empty.
     */
    fun updateAddresses(addresses: List<Address> = emptyList(), hasAddressesApiFailed: Boolean = false) {
        this.addresses = addresses
        this.hasAddressesApiFailed = hasAddressesApiFailed
        notifyItemByType(Addresses)
    }

    fun updateCards(cards: List<WalletItem> = emptyList(), hasCardsApiFailed: Boolean = false) {
        this.cards = cards
        this.hasCardsApiFailed = hasCardsApiFailed
        notifyItemByType(Cards)
    }

    fun updateRecentOrders(recentOrders: List<Order> = emptyList(), hasRecentOrdersApiFailed: Boolean = false) {
        this.recentOrders = recentOrders
        this.hasRecentOrdersApiFailed = hasRecentOrdersApiFailed
        notifyItemByType(RecentOrders)
    }

    /**
     * Called with no arguments, this resets the state to 1 and clears the credit.
     */
    fun updateStoreCredit(storeCreditState: Int = 1, storeCredit: Credit? = null) {
        this.storeCreditState = storeCreditState
        this.storeCredit = storeCredit
        notifyItemByType(StoreCredit)
    }

    /**
     * Only nameState and email change here; the name field is left as it was.
     */
    fun updateUser(nameState: Int = 1, email: User? = null) {
        this.nameState = nameState
        this.email = email
        notifyItemByType(Name)
    }

    private fun getItemPositionByType(account: AccountCombined) = ITEMS.indexOf(account)
    private fun getTypeByPosition(position: Int) = ITEMS[position]
    /**
     * For example, notifyItemByType(Cards) becomes notifyItemChanged(3), which rebinds that row
     * through onBindViewHolder with the stored fields.
     */
    private fun notifyItemByType(account: AccountCombined) = notifyItemChanged(getItemPositionByType(account))
}
