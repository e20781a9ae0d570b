package com.dranelix.android.base.ui.account.addressbook.model

/**
 * The states of the address book: the first load, a refresh and the removal of one address.
 */
sealed interface AddressBookState
