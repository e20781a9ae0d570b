/*
 * Shows the checkout's complete-order button and a returns-period message for the current country.
 * Each tap calls completeOrder with two nulls. Through OnShowButtonProgress, the owner can switch
 * the button's progress state on and off.
 */
package com.dranelix.android.apps.ui.viewtag.checkout

import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.TextView

import com.dranelix.android.apps.R
import com.dranelix.android.apps.ui.view.BrandButton
import com.dranelix.android.apps.ui.view.OnShowButtonProgress
import com.dranelix.android.apps.utils.StringUtils

class CheckoutCompleteOrderViewHolder(itemView: View, private val completeOrder: (String?, String?) -> Unit) : RecyclerView.ViewHolder(itemView), OnShowButtonProgress {
    private val completeOrderButton: BrandButton = itemView.findViewById<BrandButton>(R.id.checkout_button_complete_order)
    private val easyReturns: TextView = itemView.findViewById<TextView>(R.id.checkout_easy_returns)

    fun onBind(currentCountry: String) {
        // Each bind replaces the previous click listener, so only the latest completeOrder lambda
        // runs.
        this.completeOrderButton.setOnClickListener { completeOrder.invoke(null, null) }
        easyReturns.text = StringUtils.getBagReturnsPeriodMessage(currentCountry)
    }

    override fun showProgress(showProgress: Boolean) {
        completeOrderButton.showProgress(showProgress)
    }
}
