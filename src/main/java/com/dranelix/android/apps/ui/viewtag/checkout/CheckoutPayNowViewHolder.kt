/*
 * Shows the pay-now button row of the checkout list. onBind attaches a click handler that only
 * shows a short "Pay Now" toast, and showProgress, from OnShowButtonProgress, passes the progress
 * state straight to the BrandButton.
 */
package com.dranelix.android.apps.ui.viewtag.checkout

import androidx.recyclerview.widget.RecyclerView
import android.view.View
import android.widget.Toast

import com.dranelix.android.apps.R
import com.dranelix.android.base.ui.view.BrandButton
import com.dranelix.android.base.ui.view.OnShowButtonProgress

class CheckoutPayNowViewHolder(itemView: View): RecyclerView.ViewHolder(itemView), OnShowButtonProgress  {

    private val payNowButton: BrandButton = itemView.findViewById<BrandButton>(R.id.checkout_pay_now_button)

    fun onBind() {
        payNowButton.setOnClickListener {
            Toast.makeText(itemView.context, "Pay Now", Toast.LENGTH_SHORT).show()
        }
    }

    override fun showProgress(showProgress: Boolean) {
        payNowButton.showProgress(showProgress)
    }
}
