/*
 * Writes a formatted shipping address into one text view and returns the item view.
 */
package com.dranelix.android.base.ui.viewtag.checkout

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dranelix.android.base.R
import com.dranelix.android.base.utils.AddressUtils
import com.obrario.sdk.account.address.model.Address

class ConfirmationShippingInfoViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    private val shippingAddressTextView: TextView
        get() = itemView.requireViewById(R.id.destinationInfoTextView)

    fun onBind(address: Address?): View {
        // The address is passed on even when null, so what is shown in that case depends on
        // AddressUtils.generateAddress.
        shippingAddressTextView.text = AddressUtils.generateAddress(address)
        return itemView
    }
}
