/*
 * Wraps a row view that has no data to bind and no behaviour of its own.
 */
package com.dranelix.android.base.ui.viewtag.porter

import android.view.View
import androidx.recyclerview.widget.RecyclerView

class PorterPlaceholderViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
