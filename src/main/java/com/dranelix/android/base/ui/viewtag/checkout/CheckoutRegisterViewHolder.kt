/*
 * Shows the register-after-checkout row: an email label and a BrandButton. The no-argument onBind
 * wires the button to a fixed "Register Guest" toast. The three-argument onBind shows the given
 * email and makes the button call onRegisterUser with it. enable and showProgress pass their state
 * straight to the button.
 */
package com.dranelix.android.base.ui.viewtag.checkout

import androidx.recyclerview.widget.RecyclerView
import android.view.View
import android.widget.TextView
import android.widget.Toast

import com.dranelix.android.base.R
import com.dranelix.android.base.ui.view.BrandButton
import com.dranelix.android.base.ui.view.OnShowButtonProgress
import com.obrario.wcs.user.model.User

class CheckoutRegisterViewHolder(itemView: View, private val onRegisterUser: (email: String) -> Unit): RecyclerView.ViewHolder(itemView), OnShowButtonProgress {

    /**
     * The !! makes construction throw a NullPointerException if the layout lacks either view.
     */
    private val registerEmailTextView: TextView = itemView.findViewById<TextView>(R.id.checkout_register_email)!!
    private val registerButton: BrandButton = itemView.findViewById<BrandButton>(R.id.bag_promo_submit)!!

    fun onBind() {
        registerButton.setOnClickListener {
            Toast.makeText(itemView.context, "Register Guest", Toast.LENGTH_SHORT).show()
        }
    }

    /** Shows the guest's [email] and offers to register with it; [user] and [guestEmail] are the order's account and guest email. */
    fun onBind(email: String, user: User?, guestEmail: String?) {
        registerEmailTextView.text = email
        // Replaces any listener set by the no-argument onBind; the email is captured at bind time,
        // not read back from the text view.
        registerButton.setOnClickListener { onRegisterUser(email) }
    }

    override fun enable(enable: Boolean) {
        registerButton.isEnabled = enable
    }

    override fun showProgress(showProgress: Boolean) {
        registerButton.showProgress(showProgress)
    }
}
