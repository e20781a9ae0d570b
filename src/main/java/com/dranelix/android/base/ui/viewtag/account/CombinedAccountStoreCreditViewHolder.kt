/*
 * Shows the store credit balance on the account screen, switching between a spinner, the error
 * view and the amount according to the status code given to onBind.
 */
package com.dranelix.android.base.ui.viewtag.account

import android.view.View
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.dranelix.android.base.R
import com.dranelix.android.base.ui.model.Resource
import com.dranelix.android.base.ui.view.extensions.bind
import com.dranelix.android.base.utils.PriceNewFormatter
import com.obrario.sdk.account.credit.model.Credit

/** The store credit row: the balance once loaded, a spinner while loading, the error view on failure. */
class CombinedAccountStoreCreditViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    private val amount: TextView by bind(R.id.account_combined_store_credit_amount)
    private val loading: View by bind(R.id.view_loading)
    private val errorView: View by bind(R.id.account_combined_section_error_view)

    fun onBind(state: Int, storeCredit: Credit?) {
        // For LOADING, ERROR or SUCCESS only the matching view shows; any other status hides all
        // three.
        loading.isVisible = state == Resource.Status.LOADING
        errorView.isVisible = state == Resource.Status.ERROR
        amount.isVisible = state == Resource.Status.SUCCESS
        // The text is set in every state and becomes empty when there is no credit or no amount,
        // so a reused row never keeps an old balance.
        amount.text = storeCredit?.amount?.let { PriceNewFormatter.formatAmount(it) }.orEmpty()
    }
}
