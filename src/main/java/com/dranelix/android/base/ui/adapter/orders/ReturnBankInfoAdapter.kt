/*
 * Shows a fixed three-row list. getItemViewType maps positions 0, 1 and 2 to HEADER, STEP and
 * BANK_DETAILS. onCreateViewHolder inflates a bank-transfer view for BANK_DETAILS and an info item
 * for every other type. onBindViewHolder then puts a string resource into the two info rows.
 */
package com.dranelix.android.base.ui.adapter.orders

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dranelix.android.base.R
import com.dranelix.android.base.databinding.ViewtagReturnOrderBankTransferBinding
import com.dranelix.android.base.ui.viewtag.InfoViewHolder
import com.dranelix.android.base.ui.viewtag.orders.ReturnOrderBankTransferViewHolder

/**
 * Holds the logic of what should be displayed in the recycler view in positions 0 to 2.
 *
 * 0 -> POC information
 * 1 -> Return step information
 * 2 -> Bank details view
 */
class ReturnBankInfoAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (getItemViewType(position)) {
            // These casts hold because onCreateViewHolder builds an InfoViewHolder for every type
            // except BANK_DETAILS.
            HEADER -> InfoViewHolder.onBind(holder as InfoViewHolder, R.string.returns_poc_info)
            STEP -> InfoViewHolder.onBind(holder as InfoViewHolder, R.string.returns_step_2)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            BANK_DETAILS -> ReturnOrderBankTransferViewHolder(
                ViewtagReturnOrderBankTransferBinding.inflate(LayoutInflater.from(parent.context),
                    parent,
                    false))
            else -> InfoViewHolder(
                LayoutInflater.from(parent.context).inflate(R.layout.viewtag_info_item, parent, false))
        }
    }

    /**
     * With SIZE at 3, only positions 0 to 2 exist, so getItemViewType never falls through to
     * INVALID_ITEM for a shown row.
     */
    override fun getItemCount() = SIZE

    override fun getItemViewType(position: Int): Int {
        return when (position) {
            HEADER_POSITION -> HEADER
            STEP_INFO_POSITION -> STEP
            BANK_DETAILS_POSITION -> BANK_DETAILS
            else -> INVALID_ITEM
        }
    }

    companion object {
        private const val STEP_INFO_POSITION = 1
        /**
         * Position and type constants share the values 0 to 2, so each position maps to the type
         * with the same value. Only BANK_DETAILS_POSITION is visible outside the class.
         */
        const val BANK_DETAILS_POSITION = 2
        private const val HEADER_POSITION = 0
        private const val INVALID_ITEM = -1
        private const val HEADER = 0
        private const val STEP = 1
        private const val BANK_DETAILS = 2
        private const val SIZE = 3
    }
}
