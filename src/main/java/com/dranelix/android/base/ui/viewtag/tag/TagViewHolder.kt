package com.dranelix.android.base.ui.viewtag.tag

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dranelix.android.base.R

/**
 * A tag (a category, a label) shown as text; its adapter sets the text.
 */
class TagViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    @JvmField
    val tagTextView: TextView = itemView.findViewById(R.id.tag_item_text)!!
}
