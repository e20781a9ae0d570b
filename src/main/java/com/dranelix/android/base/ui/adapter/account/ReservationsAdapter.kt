/*
 * Shows one info header row followed by one row per reservation, marking each row as already in
 * the bag or not and as having its add-to-bag options enabled or disabled. setData replaces the
 * reservations and bag and redraws every row. Tapping add on a row records that row's position as
 * a pending transaction, rebinds all rows as disabled, and then calls onAddToBagClick. The caller
 * must then call onAddItemToBagTransactionCompleted, which clears the pending position and
 * re-enables the rows.
 */
package com.dranelix.android.base.ui.adapter.account

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.dranelix.android.base.R
import com.dranelix.android.base.ui.viewtag.InfoViewHolder
import com.dranelix.android.base.ui.viewtag.bag.BagItemNewViewHolder
import com.dranelix.android.base.utils.RecyclerViewUtil
import com.dranelix.android.base.utils.extensions.orFalse
import com.obrario.sdk.account.reservations.model.ReservationSku
import com.obrario.sdk.bag.model.Bag

class ReservationsAdapter(private val onAddToBagClick: (String, String) -> Unit) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private var reservations: List<ReservationSku> = listOf()
    private var bag: Bag? = null
    /**
     * -1 means no add-to-bag is pending; otherwise it holds the adapter position of the tapped
     * row, which counts the header.
     */
    private var positionItemTransaction = -1

    companion object {
        /**
         * Makes room for the header row: with 3 reservations getItemCount is 4, and position 1
         * maps to reservations[0].
         */
        const val ITEM_OFFSET = 1
        private const val RESERVATIONS_INFO = 0
        private const val RESERVATIONS_ITEM = 1
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // A full bind derives the enabled flag from whether a transaction is pending.
        onBind(holder, position, enableOptions(), true)
    }

    override fun getItemViewType(position: Int): Int {
        return when (position) {
            0 -> RESERVATIONS_INFO
            else -> RESERVATIONS_ITEM
        }
    }

    override fun getItemCount(): Int {
        return reservations.size + ITEM_OFFSET
    }

    private fun enableOptions() = positionItemTransaction == -1

    // Position 0 is the info header; reservations follow it, shifted by ITEM_OFFSET.
    private fun onBind(holder: RecyclerView.ViewHolder, position: Int, isEnabled: Boolean?, changePayload: Boolean? = true) {
        when (position) {
            0 -> InfoViewHolder.onBind((holder as InfoViewHolder), R.string.reservation_description)
            else -> {
                val reservationSku = (RecyclerViewUtil.getItem(reservations, position - ITEM_OFFSET) as ReservationSku)
                BagItemNewViewHolder.bindReservationsViewHolder((holder as BagItemNewViewHolder), reservationSku,
                        position, positionItemTransaction, isEnabled, changePayload ?: true,
                        bag?.let { hasReservationBeenAddedToBag(reservationSku.reservationId, it) }.orFalse())

                if (isEnabled == true) holder.addToBagButton.setOnClickListener {
                    // The row is marked and all rows are disabled before the caller is told about
                    // the tap.
                    onAddItemToBag(position)
                    onAddToBagClick(reservationSku.partNumber, reservationSku.reservationId)
                }
            }

        }
    }

    /**
     * Scans the order items in order and returns on the first matching reservationId.
     */
    private fun hasReservationBeenAddedToBag(reservationId: String, bag: Bag): Boolean {
        bag.orderItems.forEach {
            if (it.reservationId == reservationId) return true
        }
        return false
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            RESERVATIONS_INFO -> InfoViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.viewtag_info_item, parent, false))
            else -> BagItemNewViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.viewtag_bag_item, parent, false))
        }
    }

    fun setData(reservations: List<ReservationSku>, bag: Bag?) {
        this.bag = bag
        this.reservations = reservations
        notifyDataSetChanged()
    }

    /**
     * A null bag keeps the current one, but the pending position is cleared and all rows are
     * redrawn either way.
     */
    fun onAddItemToBagTransactionCompleted(bag: Bag? = null) {
        bag?.let { this.bag = it }
        positionItemTransaction = -1
        notifyDataSetChanged()
    }

    private fun onAddItemToBag(position: Int) {
        positionItemTransaction = position
        // The false payload reaches the payload overload below, which rebinds every row as
        // disabled.
        notifyItemRangeChanged(0, itemCount, false)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, payloads: MutableList<Any>) {
        when {
            // With no payloads the row gets a full bind; otherwise the first payload is read as
            // the enabled flag and changePayload is passed as false.
            payloads.isEmpty() -> onBindViewHolder(holder, position)
            else -> onBind(holder, position, payloads[0] as Boolean, false)
        }
    }
}
