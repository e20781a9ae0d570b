package com.dranelix.android.base.ui.adapter.checkout

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dranelix.android.base.R
import com.dranelix.android.base.ui.viewtag.account.AddressBookViewHolder
import com.obrario.sdk.account.address.model.Address

/**
 * The saved addresses to choose from at checkout; the chosen one is checked, and the one matching
 * the address to compare (the shipping address, when choosing a billing address) is marked.
 */
class CheckoutAddressesAdapter(
    private var addresses: List<Address>,
    private var selectedAddressId: String?,
    private val comparedAddressId: String?,
    private val comparedAddressText: String?,
    private val onAddressClick: (Address) -> Unit
) : RecyclerView.Adapter<AddressBookViewHolder>() {

    companion object {
        /** The addresses an order to this country can ship to. */
        fun filterAddresses(addresses: List<Address>?, countryIso: String?): List<Address> =
            addresses.orEmpty().filter { isSelectedAddressValid(it, countryIso) }

        /** An address can be used when it is in the country the order ships to. */
        fun isSelectedAddressValid(address: Address?, countryIso: String?): Boolean =
            address != null && !countryIso.isNullOrEmpty() && address.country.equals(countryIso, ignoreCase = true)
    }

    override fun getItemCount(): Int = addresses.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        AddressBookViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.viewtag_address_item, parent, false))

    override fun onBindViewHolder(holder: AddressBookViewHolder, position: Int) {
        val address = addresses[position]
        val badge = if (comparedAddressId != null && address.id == comparedAddressId) comparedAddressText else null
        holder.onBindCheckout(address, badge, position, selectedAddressId.orEmpty())
        holder.itemView.setOnClickListener {
            selectedAddressId = address.id
            notifyDataSetChanged()
            onAddressClick(address)
        }
    }

    fun updateItems(addresses: List<Address>) {
        this.addresses = addresses
        notifyDataSetChanged()
    }
}
