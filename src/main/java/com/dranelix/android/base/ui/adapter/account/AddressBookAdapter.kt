package com.dranelix.android.base.ui.adapter.account

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dranelix.android.base.R
import com.dranelix.android.base.ui.viewtag.InfoViewHolder
import com.dranelix.android.base.ui.viewtag.account.AddressBookViewHolder
import com.obrario.sdk.account.address.model.Address

/**
 * The address book: an info header, then the default addresses (one address that is both, or
 * the shipping one and the billing one), then every other address. Read-only (the account
 * overview's preview) it shows the addresses alone, without header or buttons.
 *
 * Editing goes through the row's click (the edit button clicks the row); remove hands the
 * address id and the row's position to onAddressRemoveClick. Once loaded, the header stays when
 * the last address is removed.
 */
class AddressBookAdapter(
    private val onAddressRemoveClick: (String, Int) -> Unit,
    private val readOnly: Boolean = false
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {
        private const val ADDRESS_BOOK_INFO = 1
        private const val ADDRESS_BOOK_ITEM = 2
    }

    /** A row: the address and the title of its default role, if it has one. */
    private class Row(val address: Address, val titleResId: Int?)

    private val rows = mutableListOf<Row>()

    private val headerCount get() = if (readOnly) 0 else 1

    private var loaded = false

    fun updateItems(newAddresses: List<Address>?): List<Address>? {
        newAddresses?.let {
            rows.clear()
            loaded = true
            val shippingAndBilling = it.firstOrNull { address -> address.primaryShipping && address.primaryBilling }
            if (shippingAndBilling != null) {
                rows.add(Row(shippingAndBilling, R.string.default_billing_and_shipping_title))
            } else {
                it.lastOrNull { address -> address.primaryShipping }?.let { address -> rows.add(Row(address, R.string.default_shipping_address_title)) }
                it.lastOrNull { address -> address.primaryBilling }?.let { address -> rows.add(Row(address, R.string.default_billing_address_title)) }
            }
            it.filter { address -> !address.primaryShipping && !address.primaryBilling }.forEach { address -> rows.add(Row(address, null)) }
            notifyDataSetChanged()
        }
        return newAddresses
    }

    /** The header (position 0) is never removed. */
    fun removeItem(position: Int) {
        val index = position - headerCount
        if (index in rows.indices) {
            rows.removeAt(index)
            notifyItemRemoved(position)
        }
    }

    /** Null for the header and for positions past the end. */
    fun getAddress(position: Int): Address? = rows.getOrNull(position - headerCount)?.address

    override fun getItemCount() = if (loaded) rows.size + headerCount else 0

    override fun getItemViewType(position: Int) =
        if (position < headerCount) ADDRESS_BOOK_INFO else ADDRESS_BOOK_ITEM

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return if (viewType == ADDRESS_BOOK_INFO) {
            InfoViewHolder(inflater.inflate(R.layout.viewtag_info_item, parent, false))
        } else {
            AddressBookViewHolder(inflater.inflate(R.layout.viewtag_address_item, parent, false))
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is InfoViewHolder) {
            InfoViewHolder.onBind(holder, R.string.account_address_book_info)
            return
        }
        val row = rows[position - headerCount]
        (holder as AddressBookViewHolder).onBind(
            row.address,
            row.titleResId?.let { holder.itemView.context.getString(it) },
            readOnly,
            onEdit = { holder.itemView.performClick() },
            onRemove = { onAddressRemoveClick(row.address.id, holder.bindingAdapterPosition) }
        )
    }
}
