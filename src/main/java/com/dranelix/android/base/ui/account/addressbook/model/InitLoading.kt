/*
 * The address book state while its first load is running.
 */
package com.dranelix.android.base.ui.account.addressbook.model

object InitLoading : AddressBookState
