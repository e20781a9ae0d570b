package com.dranelix.android.base.ui.account.addressbook.model

import com.obrario.sdk.account.address.model.Address
import javax.inject.Inject

/** Builds the address book's rows: placeholders while loading, then one row per address in the order given. */
class AddressBookSectionFactory @Inject constructor() {

    fun createPlaceholders(): List<AddressBookListItem> = List(PLACEHOLDER_ROWS) { AddressBookPlaceholderItem }

    fun create(addresses: List<Address>, transaction: AddressBookTransaction?): List<AddressBookListItem> =
        addresses.map { address ->
            val removing = transaction is RemoveAddressTransaction && transaction.addressId == address.id
            AddressBookAddressItem(address, isRemoving = removing, isEnabled = transaction == null)
        }

    private companion object {
        /** Rows shown before the first load answers. */
        const val PLACEHOLDER_ROWS = 3
    }
}
