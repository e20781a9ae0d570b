/*
 * Writes the guest's e-mail address into its text view and returns the row's view.
 */
package com.dranelix.android.base.ui.viewtag.checkout

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dranelix.android.base.R

/** Shows the e-mail address a guest checks out with. */
class CheckoutGuestEmailViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    /**
     * requireViewById throws while the holder is being built if the layout lacks this id, instead
     * of failing later during a bind.
     */
    private val email: TextView = itemView.requireViewById(R.id.checkout_guest_email)

    fun onBind(guestEmail: String): View {
        email.text = guestEmail
        return itemView
    }
}
