package com.dranelix.android.base.ui.account.addressbook.model

/** A one-off event: removing an address failed. */
object DisplayRemoveAddressError
