/*
 * Shows one saved address as a checkout row and passes taps on its overflow button to a listener,
 * along with the row's adapter position. The static onBind fills the views from an Address. It
 * shows the title only when one is given, hides the phone line when there is no number, and checks
 * the radio button when the address id matches the chosen id. The overflow click is wired once in
 * init, and onOverflowClickListener is read only at click time, so it can be set or replaced after
 * the holder is created.
 */
package com.dranelix.android.apps.ui.viewtag.checkout

import androidx.recyclerview.widget.RecyclerView
import android.view.View
import android.widget.ImageButton
import android.widget.RadioButton
import android.widget.TextView

import com.dranelix.android.apps.R
import com.dranelix.android.apps.ui.view.OnOverflowClickListener
import com.dranelix.android.base.ui.view.extensions.bind
import com.dranelix.core.L
import com.dranelix.android.base.utils.StringUtils
import com.obrario.sdk.account.address.model.Address

class CheckoutAddressesViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView), View.OnClickListener {

    var onOverflowClickListener: OnOverflowClickListener? = null

    private val addressWrapperTitle: TextView by bind(R.id.checkout_address_wrapper_title)
    private val personTextView: TextView by bind(R.id.address_item_person)
    private val addressTextView: TextView by bind(R.id.address_item_address)
    private val locationTextView: TextView by bind(R.id.address_item_location)
    private val phoneTextView: TextView by bind(R.id.address_item_phone)
    private val overflow: ImageButton by bind(R.id.address_item_overflow)
    private val checkButton: RadioButton by bind(R.id.address_selected)

    init {
        overflow.setOnClickListener(this)
    }

    companion object {
        fun onBind(viewHolder: CheckoutAddressesViewHolder, address: Address, addressId: String, defaultAddress: String?) {
            // When defaultAddress is null, the title's visibility and text are not touched, so
            // they keep whatever an earlier bind of this holder set.
            defaultAddress?.let {
                if (viewHolder.addressWrapperTitle != null) {
                    with(viewHolder.addressWrapperTitle) {
                        visibility = View.VISIBLE
                        text = defaultAddress
                    }
                }
            }

            viewHolder.personTextView.text = StringUtils.getPersonDetails(address)
            viewHolder.addressTextView.text = StringUtils.getAddressDetails(address)
            viewHolder.locationTextView.text = StringUtils.getLocationDetails(address)

            val phone = address.phone1
            // When StringUtils.isNotNullOrEmpty rejects phone1, the row becomes GONE and takes no
            // layout space, but its old text is left in place.
            if (StringUtils.isNotNullOrEmpty(phone)) {
                viewHolder.phoneTextView.text = phone
                viewHolder.phoneTextView.visibility = View.VISIBLE
            } else {
                viewHolder.phoneTextView.visibility = View.GONE
            }
            // The radio state is set on every bind, so a recycled row is unchecked again. For
            // example, id "a1" with addressId "a1" checks it, and any other id clears it.
            viewHolder.checkButton.isChecked = address.id.equals(addressId)
        }
    }

    /**
     * Only the overflow button has this holder as its click listener, so the else branch is
     * reached only if another view is given this listener.
     */
    override fun onClick(view: View) {
        if (view == overflow) {
            if (onOverflowClickListener != null) {
                // adapterPosition is read at click time and can be RecyclerView.NO_POSITION (-1)
                // if the holder is no longer bound to an adapter item.
                onOverflowClickListener?.onClick(view, adapterPosition)
            } else {
                L.d(this, "Address Overflow Listener not set")
            }
        } else {
            L.d(this, "Address Listeners not set")
        }
    }
}
