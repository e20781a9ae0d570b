/*
 * Shows the add-all button's state from a ReservationsButton and passes taps to the given
 * callback.
 */
package com.dranelix.android.base.ui.reservations.viewholder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.dranelix.android.base.R
import com.dranelix.android.base.ui.reservations.model.ReservationsButton
import com.dranelix.android.ui.view.ActionButton

/** The add-all-to-bag button of the reservations list. */
class ReservationsButtonViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    /**
     * Construction fails with a NullPointerException if the inflated layout lacks this id.
     */
    private val button: ActionButton = itemView.findViewById(R.id.reservations_add_all_to_bag)!!

    fun bind(item: ReservationsButton, onClick: () -> Unit) {
        if (item.isLoading) {
            button.showLoading()
        } else {
            button.showAction(R.string.reservations_add_all_to_bag)
        }
        // A busy button stays disabled even when isEnabled is true.
        button.isEnabled = item.isEnabled && !item.isLoading
        // Each bind replaces the previous listener.
        button.setOnClickListener { onClick() }
    }
}
