/*
 * Shows a bag preview as one flat list: a message row, then an optional header and rows for
 * available items, then an optional header and rows for unavailable items. Each row's position is
 * computed on demand from the sizes of the two lists, so sections and headers appear only when
 * their list has items. getItemViewType maps each position to a section, onCreateViewHolder builds
 * the matching holder, and onBindViewHolder casts to that holder and fills it. For example, 2
 * available and 3 unavailable items give message 0, header 1, items 2–3, header 4 and items 5–7,
 * for 8 rows.
 */
package com.dranelix.android.base.ui.adapter.bag.bagpreview

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dranelix.android.base.R
import com.dranelix.android.base.databinding.ViewtagBagPreviewHeaderBinding
import com.dranelix.android.base.databinding.ViewtagBagPreviewMessageBinding
import com.dranelix.android.base.ui.viewtag.bag.BagItemNewViewHolder
import com.dranelix.android.base.ui.viewtag.bag.bagpreview.BagPreviewHeaderViewHolder
import com.dranelix.android.base.ui.viewtag.bag.bagpreview.BagPreviewMessageViewHolder
import com.obrario.sdk.bag.model.BagItemPreview
import com.obrario.sdk.bag.model.BagPreview

class BagPreviewItemAdapter(bagPreview: BagPreview,
                            private val newCountryName: String)
    : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * View type ids, kept distinct from 0 to 4; AVAILABLE_ITEMS_HEADER (1) is also the row
     * position of that header, and NO_VIEW (-1) marks a missing section because it never equals a
     * real position.
     */
    companion object {
        private const val NO_VIEW = -1
        private const val FIXED_VIEWS = 1 //Message view is always present

        private const val MESSAGE = 0
        private const val AVAILABLE_ITEMS_HEADER = MESSAGE + FIXED_VIEWS
        private const val UNAVAILABLE_ITEMS_HEADER = AVAILABLE_ITEMS_HEADER + 1

        private const val AVAILABLE_BAG_ITEM = 3
        private const val UNAVAILABLE_BAG_ITEM = 4
    }

    /**
     * Always 0 here, and checked first in getItemViewType, so row 0 is the message row.
     */
    private var messageItemPosition: Int = 0
    private val availableItems = bagPreview.availableItems
    private val unavailableItems = bagPreview.unavailableItems

    /**
     * Turns a row position into a list index by subtracting the section start, e.g. position 3
     * with start 2 gives index 1.
     */
    private fun getAvailableBagItem(position: Int): BagItemPreview {
        return availableItems[position - getAvailableItemsStartPosition()]
    }

    private fun getAvailableItemsHeaderPosition(): Int {
        return if (availableItems.isEmpty()) NO_VIEW
        else AVAILABLE_ITEMS_HEADER
    }

    private fun getAvailableItemsStartPosition(): Int {
        return if (getAvailableItemsHeaderPosition() != NO_VIEW) getAvailableItemsHeaderPosition() + 1
        else NO_VIEW
    }

    private fun getUnavailableBagItem(position: Int): BagItemPreview {
        return unavailableItems[position - getUnavailableItemsStartPosition()]
    }

    /**
     * With no available items this header moves up to row 1, right after the message; otherwise it
     * follows the last available row, e.g. 2 + 2 = 4.
     */
    private fun getUnavailableItemsHeaderPosition(): Int {
        return when {
            unavailableItems.isEmpty() -> NO_VIEW
            availableItems.isEmpty() -> FIXED_VIEWS
            else -> getAvailableItemsStartPosition() + availableItems.size
        }
    }

    private fun getUnavailableItemsStartPosition(): Int {
        return if(getUnavailableItemsHeaderPosition() != NO_VIEW) getUnavailableItemsHeaderPosition() + 1
        else NO_VIEW
    }

    /**
     * The last non-empty section decides the count, e.g. 5 + 3 = 8; with both lists empty only the
     * message row remains.
     */
    override fun getItemCount(): Int {
        return when {
            getUnavailableItemsStartPosition() != NO_VIEW -> getUnavailableItemsStartPosition() + unavailableItems.size
            getAvailableItemsStartPosition() != NO_VIEW -> getAvailableItemsStartPosition() + availableItems.size
            else -> FIXED_VIEWS
        }
    }

    /**
     * Exact header positions are matched before the ranges. An empty section has start -1, so its
     * range -1..-1 never holds a real position.
     */
    override fun getItemViewType(position: Int): Int {
        return when(position) {
            messageItemPosition -> MESSAGE
            getAvailableItemsHeaderPosition() -> AVAILABLE_ITEMS_HEADER
            getUnavailableItemsHeaderPosition() -> UNAVAILABLE_ITEMS_HEADER
            else -> when (position) {
                in getAvailableItemsStartPosition()..getAvailableItemsStartPosition() + availableItems.size -> AVAILABLE_BAG_ITEM
                in getUnavailableItemsStartPosition()..getUnavailableItemsStartPosition() + unavailableItems.size -> UNAVAILABLE_BAG_ITEM
                else -> NO_VIEW
            }
        }
    }

    /**
     * Each cast relies on onCreateViewHolder having built the holder class for the same view type;
     * a NO_VIEW position binds nothing.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (getItemViewType(position)) {
            MESSAGE -> (holder as BagPreviewMessageViewHolder).bind(availableItems.isNotEmpty(), newCountryName)
            AVAILABLE_ITEMS_HEADER -> (holder as BagPreviewHeaderViewHolder).bind(R.string.updated_cart_available_items, availableItems.size)
            UNAVAILABLE_ITEMS_HEADER -> (holder as BagPreviewHeaderViewHolder).bind(R.string.updated_cart_unavailable_items, unavailableItems.size)
            AVAILABLE_BAG_ITEM -> BagItemNewViewHolder.bindBagPreviewViewHolder(holder as BagItemNewViewHolder, getAvailableBagItem(position))
            UNAVAILABLE_BAG_ITEM -> BagItemNewViewHolder.bindBagPreviewViewHolder(holder as BagItemNewViewHolder, getUnavailableBagItem(position))
        }
    }

    /**
     * The else branch builds the message holder for MESSAGE and for any other unmatched type.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            AVAILABLE_ITEMS_HEADER, UNAVAILABLE_ITEMS_HEADER -> {
                BagPreviewHeaderViewHolder(ViewtagBagPreviewHeaderBinding.inflate(LayoutInflater.from(parent.context), parent, false))
            }
            AVAILABLE_BAG_ITEM, UNAVAILABLE_BAG_ITEM -> {
                BagItemNewViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.viewtag_bag_item, parent, false))
            }
            else -> {
                BagPreviewMessageViewHolder(ViewtagBagPreviewMessageBinding.inflate(LayoutInflater.from(parent.context), parent, false))
            }
        }
    }
}
