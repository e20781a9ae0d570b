package com.dranelix.android.base.ui.viewtag.orders

import androidx.recyclerview.widget.RecyclerView
import com.dranelix.android.base.databinding.ViewtagReturnOrderBankTransferBinding

/**
 * The bank details form of a return refunded by bank transfer; it shows what its layout holds.
 */
class ReturnOrderBankTransferViewHolder(val binding: ViewtagReturnOrderBankTransferBinding) :
        RecyclerView.ViewHolder(binding.root)
