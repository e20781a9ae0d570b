package com.dranelix.android.base.ui.account.addressbook.model

import com.obrario.sdk.account.address.model.Address

/** A row of the address book: a grey placeholder while the first load runs, or a saved address. */
sealed interface AddressBookListItem

object AddressBookPlaceholderItem : AddressBookListItem

/** [isRemoving] while this address's removal is under way; [isEnabled] false while any other is. */
data class AddressBookAddressItem(val address: Address, val isRemoving: Boolean, val isEnabled: Boolean) : AddressBookListItem
