/*
 * A callback interface with one method that receives a location country symbol string.
 */
package com.dranelix.android.base.utils

interface OnAddBillingAddressListener {

    fun onAddBillingAddressSuccess(locationCountrySymbol: String)
}
