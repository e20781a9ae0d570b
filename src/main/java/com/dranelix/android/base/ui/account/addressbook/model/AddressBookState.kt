package com.dranelix.android.base.ui.account.addressbook.model

import com.obrario.sdk.account.address.model.Address

/**
 * The states of the address book: the first load, a refresh and the removal of one address.
 */
sealed interface AddressBookState

object InitLoading : AddressBookState
object InitError : AddressBookState
data class InitSuccess(val addresses: List<Address>) : AddressBookState

object RefreshLoading : AddressBookState
object RefreshError : AddressBookState
data class RefreshSuccess(val addresses: List<Address>) : AddressBookState

data class RemoveAddressLoading(val addressId: String) : AddressBookState
object RemoveAddressError : AddressBookState
data class RemoveAddressSuccess(val address: Address) : AddressBookState

/** A one-off event: removing an address failed. */
object DisplayRemoveAddressError
