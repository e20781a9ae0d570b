/*
 * The address book state while a refresh is running.
 */
package com.dranelix.android.base.ui.account.addressbook.model

object RefreshLoading : AddressBookState
