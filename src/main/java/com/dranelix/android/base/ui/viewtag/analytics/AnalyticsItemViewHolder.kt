/*
 * Shows one stored analytics event as a row, with its date as a GMT string and its type by name.
 */
package com.dranelix.android.base.ui.viewtag.analytics

import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.dranelix.android.base.R
import com.dranelix.android.base.ui.view.extensions.bind
import com.dranelix.room.entity.AnalyticsEvent

class AnalyticsItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    private val date: TextView by bind(R.id.history_item_date)
    private val type: TextView by bind(R.id.history_item_type)

    /**
     * Both text views are overwritten on each call, so a recycled row keeps nothing from its
     * previous event.
     */
    fun bind(item: AnalyticsEvent) {
        date.text = item.date.toGMTString()
        type.text = item.analyticsType.name
    }
}
