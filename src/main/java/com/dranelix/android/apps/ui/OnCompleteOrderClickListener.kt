/*
 * Declares one no-argument callback, onCompleteOrder, for implementing classes to supply.
 */
package com.dranelix.android.apps.ui

interface OnCompleteOrderClickListener {
    fun onCompleteOrder()
}
