package com.dranelix.android.base.ui.viewtag.orders

import androidx.recyclerview.widget.RecyclerView
import com.dranelix.android.base.databinding.ViewtagOrderReturnItemBinding

/**
 * The create-return row of an order: its button starts a return.
 */
class OrderReturnViewHolder(private val binding: ViewtagOrderReturnItemBinding, private val onReturnClick: () -> Unit) : RecyclerView.ViewHolder(binding.root) {

    fun bindViewHolder() {
        binding.orderReturnButton.setOnClickListener { onReturnClick() }
    }
}
