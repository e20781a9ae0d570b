package com.dranelix.android.base.ui.viewtag.bag

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** The row that closes the order messages of the bag or checkout list: a plain separator. */
class BagOrderMessageClearViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    fun bindViewHolder(): View = itemView
}
