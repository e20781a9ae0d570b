package com.dranelix.android.base.ui.viewtag.account

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.dranelix.android.base.databinding.ViewtagAddressItemBinding
import com.obrario.sdk.account.address.model.Address

/**
 * One saved address in a list. At checkout the row is a choice: its radio button shows whether it
 * is the selected address, and the edit and remove buttons are hidden.
 */
class AddressBookViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    private val binding = ViewtagAddressItemBinding.bind(itemView)

    /**
     * Shows the address, its phone and, when given, the badge text (such as "same as shipping
     * address"). The row is checked when its id is the selected one; position is the row's place
     * in the list, used for its content description.
     */
    fun onBindCheckout(address: Address, defaultAddressText: String?, position: Int, selectedAddressId: String) = with(binding) {
        addressItemAddress.text = formatAddress(address)
        addressItemPhone.text = address.phone1.orEmpty()
        addressItemPhone.visibility = if (address.phone1.isNullOrEmpty()) View.GONE else View.VISIBLE
        addressCheckoutBadge.text = defaultAddressText.orEmpty()
        addressCheckoutBadge.visibility = if (defaultAddressText.isNullOrEmpty()) View.GONE else View.VISIBLE
        addressSelected.visibility = View.VISIBLE
        addressSelected.isChecked = address.id.isNotEmpty() && address.id == selectedAddressId
        addressSelected.contentDescription = position.toString()
        addressButtonsWrapper.visibility = View.GONE
        buttonDivider.visibility = View.GONE
        addressLoading.root.visibility = View.GONE
    }

    /**
     * Shows a row of the address book: the address, its phone and, for a default address, its
     * title. The edit and remove buttons show unless the row is read-only; a placeholder (an
     * address with no id) shows neither text nor buttons.
     */
    fun onBind(address: Address, defaultAddressText: String?, readOnly: Boolean, onEdit: () -> Unit, onRemove: (() -> Unit)?) = with(binding) {
        val isPlaceholder = address.id.isEmpty()
        addressItemAddress.text = if (isPlaceholder) "" else formatAddress(address)
        addressItemPhone.text = address.phone1.orEmpty()
        addressItemPhone.visibility = if (address.phone1.isNullOrEmpty()) View.GONE else View.VISIBLE
        addressCheckoutBadge.text = defaultAddressText.orEmpty()
        addressCheckoutBadge.visibility = if (defaultAddressText.isNullOrEmpty()) View.GONE else View.VISIBLE
        addressSelected.visibility = View.GONE
        val showButtons = !readOnly && !isPlaceholder
        addressButtonsWrapper.visibility = if (showButtons) View.VISIBLE else View.GONE
        buttonDivider.visibility = if (showButtons) View.VISIBLE else View.GONE
        addressItemEdit.setOnClickListener { onEdit() }
        addressItemRemove.visibility = if (onRemove != null) View.VISIBLE else View.GONE
        addressItemRemove.setOnClickListener { onRemove?.invoke() }
        addressLoading.root.visibility = View.GONE
    }

    private fun formatAddress(address: Address): String = with(address) {
        listOfNotNull(
            listOf(personTitle, firstName, lastName).filterNot { it.isNullOrBlank() }.joinToString(" "),
            *addressLine.toTypedArray(),
            listOf(city, state, zipCode).filterNot { it.isNullOrBlank() }.joinToString(", "),
            country
        ).filter { it.isNotBlank() }.joinToString("\n")
    }
}
