/*
 * Binds the checkout's continue button: onBind routes its tap to onContinueClick, and the
 * OnShowButtonProgress methods forward enabled, loading and error state to the same button.
 */
package com.dranelix.android.base.ui.viewtag.checkout

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.dranelix.android.base.R
import com.dranelix.android.base.ui.view.OnShowButtonProgress
import com.dranelix.android.ui.view.ActionButton

class CheckoutFinishViewHolder(itemView: View, private val onContinueClick: () -> Unit) : RecyclerView.ViewHolder(itemView), OnShowButtonProgress {

    /**
     * !! makes construction throw if the layout lacks this button id.
     */
    private val continueButton = itemView.findViewById<ActionButton>(R.id.checkout_continue_button)!!

    fun onBind() {
        continueButton.setOnClickListener { onContinueClick.invoke() }
    }

    override fun enable(enabled: Boolean) {
        continueButton.isEnabled = enabled
    }

    override fun showProgress(loading: Boolean) {
        continueButton.showLoading(loading)
    }

    override fun showError(error: String) {
        continueButton.showError(error)
    }
}
