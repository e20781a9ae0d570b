/*
 * Shows an address book in a RecyclerView: an info header at position 0, then the default
 * shipping, default billing or combined shipping-and-billing address, then the remaining
 * addresses. Each incoming list, from the constructor or updateItems, is split two ways:
 * setDefaultAddresses fills three single-address fields, and filterAddresses builds the plain
 * list, so every position lookup has to subtract the header and the default rows. getItemViewType,
 * getAddress and removeItem map a position with the same ordered checks and must be changed
 * together. Overflow menu clicks resolve the address again by position and hand it to the edit or
 * remove callback.
 */
package com.dranelix.android.apps.ui.adapter.account

import androidx.appcompat.widget.PopupMenu
import androidx.recyclerview.widget.RecyclerView
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup

import com.dranelix.android.apps.NapApplication
import com.dranelix.android.apps.R
import com.dranelix.android.apps.ui.view.OnOverflowClickListener
import com.dranelix.android.base.ui.viewtag.InfoViewHolder
import com.dranelix.android.base.ui.viewtag.account.AddressBookViewHolder
import com.dranelix.android.apps.utils.RecyclerViewUtil
import com.obrario.sdk.account.address.model.Address

/**
 * onAddressRemoveClick receives the address id and the adapter position that was clicked.
 * onOverflowMenuItemClick does not drop the row itself; removeItem is a separate call.
 */
class AddressBookAdapter(private var addresses: List<Address>? = null,
                         private val onAddressEditClick: (Address) -> Unit,
                         private val onAddressRemoveClick: (String, Int) -> Unit) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * View type ids returned by getItemViewType; the three default types share one wrapper layout
     * and differ only in the title bound.
     */
    companion object {
        private const val ADDRESS_BOOK_INFO = 0x01
        private const val ADDRESS_BOOK_ITEM = 0x02
        private const val ADDRESS_DEFAULT_SHIPPING = 0x03
        private const val ADDRESS_DEFAULT_BILLING = 0x04
        private const val ADDRESS_DEFAULT_SHIPPING_AND_BILLING = 0x05

        /**
         * Rows that come before any address: the info header at position 0, so the first default
         * address sits at position 1.
         */
        private const val ITEMS_OFFSET = 1
    }

    /**
     * Default slots filled by setDefaultAddresses; each adds zero or one row, and an address held
     * here is never also in addresses.
     */
    private var shippingAddress: Address? = null
    private var billingAddress: Address? = null
    private var shippingAndBilling: Address? = null

    /**
     * Same split as updateItems; a null list leaves the defaults unset and getItemCount at zero.
     */
    init {
        addresses?.apply {
            setDefaultAddresses(this)
            addresses = filterAddresses(this)
            notifyDataSetChanged()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val viewHolder: RecyclerView.ViewHolder
        when (viewType) {
            ADDRESS_BOOK_INFO -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.viewtag_info_item, parent, false)
                viewHolder = InfoViewHolder(view)
            }
            ADDRESS_BOOK_ITEM -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.viewtag_address_book_item, parent, false)
                viewHolder = AddressBookViewHolder(view)
            }
            ADDRESS_DEFAULT_SHIPPING,
            ADDRESS_DEFAULT_BILLING,
            ADDRESS_DEFAULT_SHIPPING_AND_BILLING -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.viewtag_address_book_item_wrapper, parent, false)
                viewHolder = AddressBookViewHolder(view)
            }
            else -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.viewtag_address_book_item, parent, false)
                viewHolder = AddressBookViewHolder(view)
            }
        }

        return viewHolder
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, listPosition: Int) {
        // The view type is recomputed from the position, so the cast below matches the holder that
        // onCreateViewHolder built for that type.
        when (getItemViewType(listPosition)) {
            ADDRESS_BOOK_INFO -> InfoViewHolder.onBind(viewHolder as InfoViewHolder, R.string.account_address_book_info)
            ADDRESS_BOOK_ITEM -> {
                val addressBookViewHolder = viewHolder as AddressBookViewHolder
                // If getAddress returns null, the holder keeps whatever it showed before, along
                // with its earlier listener.
                getAddress(listPosition)?.let {
                    // Plain addresses get no title; the default branches below pass a title string
                    // taken from the application resources.
                    AddressBookViewHolder.onBind(addressBookViewHolder, it, null)
                    addressBookViewHolder.onOverflowClickListener = object : OnOverflowClickListener {
                        override fun onClick(view: View, position: Int) {
                            showOverflowMenu(view, position)
                        }
                    }
                }
            }
            ADDRESS_DEFAULT_SHIPPING -> {
                val addressBookViewHolder = viewHolder as AddressBookViewHolder
                getAddress(listPosition)?.let {
                    AddressBookViewHolder.onBind(addressBookViewHolder, it, NapApplication.getInstance().getString(R.string.default_shipping_address_title))
                    addressBookViewHolder.onOverflowClickListener = object : OnOverflowClickListener {
                        override fun onClick(view: View, position: Int) {
                            showOverflowMenu(view, position)
                        }
                    }
                }
            }
            ADDRESS_DEFAULT_BILLING -> {
                val addressBookViewHolder = viewHolder as AddressBookViewHolder
                getAddress(listPosition)?.let {
                    AddressBookViewHolder.onBind(addressBookViewHolder, it, NapApplication.getInstance().getString(R.string.default_billing_address_title))
                    addressBookViewHolder.onOverflowClickListener = object : OnOverflowClickListener {
                        override fun onClick(view: View, position: Int) {
                            showOverflowMenu(view, position)
                        }
                    }
                }
            }
            ADDRESS_DEFAULT_SHIPPING_AND_BILLING -> {
                val addressBookViewHolder = viewHolder as AddressBookViewHolder
                getAddress(listPosition)?.let {
                    AddressBookViewHolder.onBind(addressBookViewHolder, it, NapApplication.getInstance().getString(R.string.default_billing_and_shipping_title))
                    addressBookViewHolder.onOverflowClickListener = object : OnOverflowClickListener {
                        override fun onClick(view: View, position: Int) {
                            showOverflowMenu(view, position)
                        }

                    }
                }
            }
        }
    }

    override fun getItemCount(): Int {
        // The count is nonzero once a list has been set or a default exists. Example: two plain
        // addresses plus default shipping and billing give 2 + 1 + 2 + 0 = 5 rows.
        if (addresses != null || shippingAddress != null || billingAddress != null) {
            return (addresses ?: emptyList()).size + 1 + getDefaultAddressesCount() + getDefaultShippingAndBillingAddressCount()
        }
        return 0
    }

    override fun getItemViewType(position: Int): Int {
        // Position 0 is always the info header; default addresses follow before the other addresses
        when (position) {
            0 -> return ADDRESS_BOOK_INFO
            else -> {
                // With both shipping and billing set, position 1 is shipping and position 2 is
                // billing. With only billing set, billing takes position 1, because
                // getDefaultAddressesCount is then 1.
                if (getDefaultShippingAddressCount() > 0 && position == ITEMS_OFFSET)
                    return ADDRESS_DEFAULT_SHIPPING
                if (getDefaultBillingAddressCount() > 0 && position > getAddressThreshold()
                        && position <= getDefaultAddressesCount())
                    return ADDRESS_DEFAULT_BILLING
                // Since getDefaultShippingAndBillingAddressCount is at most 1, the combined
                // default can only match position 1.
                if (getDefaultShippingAndBillingAddressCount() > 0 && position > getAddressThreshold()
                        && position <= getDefaultShippingAndBillingAddressCount())
                    return ADDRESS_DEFAULT_SHIPPING_AND_BILLING
                return ADDRESS_BOOK_ITEM
            }
        }
    }

    /**
     * Uses the same position checks as getItemViewType, and position 0, the header, is ignored.
     * For a plain row the list index is the position minus getAddressItemThreshold: with both
     * defaults set, position 4 removes addresses[1]. Clearing a default field also removes exactly
     * one row, so later rows shift up by one as notifyItemRemoved reports.
     */
    fun removeItem(position: Int) {
        if (position > 0) {
            if (getDefaultShippingAddressCount() > 0 && position == ITEMS_OFFSET) {
                shippingAddress = null
            } else {
                if (getDefaultBillingAddressCount() > 0 && position > getAddressThreshold()
                        && position <= getDefaultAddressesCount()) {
                    billingAddress = null
                } else {
                    if (getDefaultShippingAndBillingAddressCount() > 0 && position > getAddressThreshold()
                            && position <= getDefaultShippingAndBillingAddressCount()) {
                        shippingAndBilling = null
                    } else {
                        ((addresses ?: emptyList()) as MutableList<Address>).removeAt(position - getAddressItemThreshold())
                    }
                }
            }
            notifyItemRemoved(position)
        }
    }

    /**
     * A null list is ignored and the current rows stay; the argument is returned unchanged to the
     * caller.
     */
    fun updateItems(newAddresses: List<Address>?): List<Address>? {
        newAddresses?.let {
            setDefaultAddresses(newAddresses)
            addresses = filterAddresses(newAddresses)
            notifyDataSetChanged()
        }
        return newAddresses
    }

    /**
     * Resets all three slots first. The first address marked as both primary shipping and primary
     * billing becomes the combined default and ends the scan. Before that point, a later address
     * with a flag overwrites an earlier one.
     */
    private fun setDefaultAddresses(addresses: List<Address>) {
        shippingAndBilling = null
        shippingAddress = null
        billingAddress = null
        for (address in addresses) {
            if (address.primaryShipping && address.primaryBilling) {
                shippingAndBilling = address
                break
            }
            if (address.primaryShipping) {
                shippingAddress = address
            }
            if (address.primaryBilling) {
                billingAddress = address
            }
        }
    }

    /**
     * Drops every address with either primary flag, including flagged ones that
     * setDefaultAddresses did not pick as defaults. Returns a fresh mutable list so removeItem can
     * delete from it.
     */
    private fun filterAddresses(addresses: List<Address>?): MutableList<Address> {
        if (addresses.isNullOrEmpty()) {
            return mutableListOf()
        }
        return addresses.filter { !it.primaryShipping && !it.primaryBilling }.toMutableList()
    }

    private fun getDefaultShippingAndBillingAddressCount() = if (shippingAndBilling == null) 0 else 1

    private fun getDefaultAddressesCount() = getDefaultShippingAddressCount() + getDefaultBillingAddressCount()

    private fun getDefaultShippingAddressCount() = if (shippingAddress == null) 0 else 1

    private fun getDefaultBillingAddressCount() = if (billingAddress == null) 0 else 1

    /**
     * Always 0, so the check position > getAddressThreshold() only excludes the header row.
     */
    private fun getAddressThreshold() = 0

    /**
     * Position of the first plain address. Example: the header plus shipping and billing defaults
     * give 1 + 2 + 0 = 3, so position 3 maps to addresses[0].
     */
    private fun getAddressItemThreshold() = ITEMS_OFFSET + getDefaultAddressesCount() + getDefaultShippingAndBillingAddressCount()

    /**
     * Resolves a row to its address in the same order as getItemViewType; position 0, the header,
     * falls through to null.
     */
    fun getAddress(position: Int): Address? {
        when {
            (getDefaultShippingAddressCount() > 0 && position == ITEMS_OFFSET) -> {
                return shippingAddress
            }

            (getDefaultBillingAddressCount() > 0 && position > getAddressThreshold()
                    && position <= getDefaultAddressesCount()) -> {
                return billingAddress
            }

            (getDefaultShippingAndBillingAddressCount() > 0 && position > getAddressThreshold()
                    && position <= getDefaultShippingAndBillingAddressCount()) -> {
                return shippingAndBilling
            }

            // Any position past the default rows is a plain address at index position minus
            // getAddressItemThreshold.
            position > getDefaultAddressesCount() + getDefaultShippingAndBillingAddressCount() -> {
                return RecyclerViewUtil.getItem(addresses, position - getAddressItemThreshold()) as Address
            }

            else -> return null
        }
    }

    /**
     * The position is captured in the menu listener and is resolved to an address only when a menu
     * item is picked.
     */
    private fun showOverflowMenu(view: View, position: Int) {
        val context = view.context
        val popupMenu = PopupMenu(context, view)
        popupMenu.setOnMenuItemClickListener { item -> onOverflowMenuItemClick(item, position) }
        popupMenu.inflate(R.menu.menu_popup_address_book)
        // Only the filtered list of non-default addresses is counted, so remove is hidden whenever
        // exactly one plain address remains, whatever defaults exist.
        if (addresses?.size == 1) {
            val removeButton = popupMenu.menu.findItem(R.id.menu_item_remove_address)
            removeButton.isVisible = false
        }
        popupMenu.show()
    }

    private fun onOverflowMenuItemClick(item: MenuItem, position: Int): Boolean {
        // Looked up at click time through getAddress, so it reflects the current lists rather than
        // the ones present at bind time.
        val address = getAddress(position)

        when (item.itemId) {
            R.id.menu_item_edit_address -> {
                address?.let(onAddressEditClick)
                // Both menu ids report the click as handled even when no address was found; any
                // other id returns false.
                return true
            }
            R.id.menu_item_remove_address -> {
                address?.let { onAddressRemoveClick(it.id, position) }
                return true
            }
        }
        return false
    }

}
