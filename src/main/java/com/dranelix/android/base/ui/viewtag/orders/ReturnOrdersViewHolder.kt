/*
 * Fills a two-text row, with the part number and a status, for one line of a sent return. Both
 * binds write both texts and return the row view. Returned lines show their quantity through a
 * format string, and a refused line with a null reason falls back to a generic failure message.
 */
package com.dranelix.android.base.ui.viewtag.orders

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dranelix.android.base.R
import com.obrario.sdk.account.order.model.FailedPartNumber
import com.obrario.sdk.account.order.model.ReturnLines

/** One product of a sent return: returned (with its quantity), or refused (with the back end's reason when it gave one). */
class ReturnOrdersViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    /**
     * requireViewById throws if the layout lacks the id, so a wrong layout fails as soon as the
     * holder is created.
     */
    private val partNumber: TextView = itemView.requireViewById(R.id.return_orders_item_part_number)
    private val status: TextView = itemView.requireViewById(R.id.return_orders_item_status)

    fun onBindReturns(returnLine: ReturnLines): View {
        partNumber.text = returnLine.partNumber
        status.text = itemView.context.getString(R.string.return_orders_item_returned, returnLine.quantity)
        return itemView
    }

    fun onBindFailedReturns(failed: FailedPartNumber): View {
        partNumber.text = failed.partNumber
        status.text = failed.reason ?: itemView.context.getString(R.string.return_orders_item_failed)
        return itemView
    }
}
