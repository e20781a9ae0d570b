/*
 * Adapts a mixed list of reservation items to rows. getItemViewType maps each item's class to an
 * ordinal of ReservationsSectionViewType, and onCreateViewHolder maps that ordinal back to choose
 * the layout and holder. Taps go through handle to the one registered handler; events are dropped
 * while none is registered. The diff matches reservation rows by reservationId and other items by
 * class, and compares contents with equals.
 */
package com.dranelix.android.base.ui.reservations.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.dranelix.android.base.R
import com.dranelix.android.base.ui.base.viewholder.ViewHolderListener
import com.dranelix.android.base.ui.reservations.model.OnAddAllToBag
import com.dranelix.android.base.ui.reservations.model.OnAddToBag
import com.dranelix.android.base.ui.reservations.model.OpenProductDetails
import com.dranelix.android.base.ui.reservations.model.ReservationInformation
import com.dranelix.android.base.ui.reservations.model.ReservationsButton
import com.dranelix.android.base.ui.reservations.model.ReservationsItem
import com.dranelix.android.base.ui.reservations.model.ReservationsSectionEvent
import com.dranelix.android.base.ui.reservations.model.ReservationsSectionViewType
import com.dranelix.android.base.ui.reservations.viewholder.ReservationsButtonViewHolder
import com.dranelix.android.base.ui.viewtag.InfoViewHolder
import com.dranelix.android.base.ui.viewtag.bag.BagItemNewViewHolder
import java.util.concurrent.atomic.AtomicReference

/**
 * The reservations list as the view model builds it: the information line, the add-all button
 * and a row per reservation. Taps go to the registered handler as [ReservationsSectionEvent]s.
 */
class ReservationsAdapter : ListAdapter<Any, RecyclerView.ViewHolder>(DIFF) {

    /**
     * Holds at most one handler; registering replaces the current one.
     */
    private val handlerReference = AtomicReference<ViewHolderListener<ReservationsSectionEvent>>()

    fun registerEventHandler(listener: ViewHolderListener<ReservationsSectionEvent>) {
        handlerReference.set(listener)
    }

    fun unregisterEventHandler() {
        handlerReference.set(null)
    }

    private fun handle(event: ReservationsSectionEvent) {
        // Does nothing while no handler is registered.
        handlerReference.get()?.handle(event)
    }

    /**
     * Any item that is neither information nor a button gets the reservation row type.
     */
    override fun getItemViewType(position: Int): Int = when (getItem(position)) {
        is ReservationInformation -> ReservationsSectionViewType.ReservationInformation.ordinal
        is ReservationsButton -> ReservationsSectionViewType.ReservationsButton.ordinal
        else -> ReservationsSectionViewType.ReservationsItem.ordinal
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // viewType is always an ordinal produced by getItemViewType, so entries[viewType] gives
        // back the same entry.
        return when (ReservationsSectionViewType.entries[viewType]) {
            ReservationsSectionViewType.ReservationInformation ->
                InfoViewHolder(inflater.inflate(R.layout.viewtag_info_item, parent, false))
            ReservationsSectionViewType.ReservationsButton ->
                ReservationsButtonViewHolder(inflater.inflate(R.layout.viewtag_reservations_button, parent, false))
            ReservationsSectionViewType.ReservationsItem ->
                BagItemNewViewHolder(inflater.inflate(R.layout.viewtag_bag_item, parent, false))
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (val item = getItem(position)) {
            is ReservationInformation -> InfoViewHolder.onBind(holder as InfoViewHolder, item.description)
            is ReservationsButton -> (holder as ReservationsButtonViewHolder).bind(item) { handle(OnAddAllToBag) }
            is ReservationsItem -> bindItem(holder as BagItemNewViewHolder, item, position)
        }
    }

    private fun bindItem(holder: BagItemNewViewHolder, item: ReservationsItem, position: Int) {
        val reservation = item.reservation
        val sku = reservation.skuSummary
        // A loading row passes its own position as the transaction, for example 3 for the fourth
        // row, and -1 otherwise.
        BagItemNewViewHolder.bindReservationsViewHolder(
            holder, reservation, position,
            if (item.isLoading) position else NO_TRANSACTION,
            item.isEnabled, true, item.isAddedToBag
        )
        // The click uses the item captured at this bind, and is ignored when the row is disabled
        // or already in the bag.
        holder.addToBagButton.setOnClickListener {
            if (item.isEnabled && !item.isAddedToBag) handle(OnAddToBag(reservation.partNumber, reservation.reservationId))
        }
        // Without a SKU summary, the part number and designer are empty and displayable is false;
        // the variant part number always comes from the reservation.
        holder.itemView.setOnClickListener {
            handle(
                OpenProductDetails(
                    partNumber = sku?.productPartNumber.orEmpty(),
                    designer = sku?.designerName.orEmpty(),
                    displayable = sku?.displayable ?: false,
                    variantPartNumber = reservation.partNumber
                )
            )
        }
    }

    companion object {
        private const val NO_TRANSACTION = -1

        private val DIFF = object : DiffUtil.ItemCallback<Any>() {
            override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean = when {
                // Reservation rows match by reservationId. Other items match by class, so an old
                // and a new button count as the same item and the row updates in place.
                oldItem is ReservationsItem && newItem is ReservationsItem ->
                    oldItem.reservation.reservationId == newItem.reservation.reservationId
                else -> oldItem.javaClass == newItem.javaClass
            }

            // Contents are compared by equals on Any, which the lint suppression allows.
            @SuppressLint("DiffUtilEquals")
            override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean = oldItem == newItem
        }
    }
}
