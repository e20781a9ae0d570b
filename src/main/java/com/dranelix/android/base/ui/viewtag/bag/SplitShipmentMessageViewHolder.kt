/*
 * Wraps the inflated split shipment message layout's root as a row; it binds no data.
 */
package com.dranelix.android.base.ui.viewtag.bag

import androidx.recyclerview.widget.RecyclerView
import com.dranelix.android.base.databinding.ViewtagSplitShipmentMessageBinding

class SplitShipmentMessageViewHolder(binding: ViewtagSplitShipmentMessageBinding) : RecyclerView.ViewHolder(binding.root)
