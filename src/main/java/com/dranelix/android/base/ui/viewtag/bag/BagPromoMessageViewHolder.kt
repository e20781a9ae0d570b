package com.dranelix.android.base.ui.viewtag.bag

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** The promotion note of the payment methods list; the row shows its inflated layout. */
class BagPromoMessageViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
