package com.dranelix.android.base.ui.account.addressbook.model

/** A change of the address book under way, which its rows show. */
sealed interface AddressBookTransaction

data class RemoveAddressTransaction(val addressId: String) : AddressBookTransaction
