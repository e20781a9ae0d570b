/*
 * Keeps a list of analytics events and shows one row per event. submit replaces the whole list and
 * redraws it.
 */
package com.dranelix.android.base.ui.adapter.analytics

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.dranelix.android.base.R
import com.dranelix.android.base.ui.viewtag.analytics.AnalyticsItemViewHolder
import com.dranelix.room.entity.AnalyticsEvent

class AnalyticsAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Changing this list directly does not notify the adapter; submit does.
     */
    val history = mutableListOf<AnalyticsEvent>()

    fun getItemByPosition(position: Int): AnalyticsEvent? {
        // Returns null instead of throwing for a position at or past the end of the list.
        return if (position < history.size) return history[position] else null
    }

    override fun getItemCount(): Int {
        return history.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as AnalyticsItemViewHolder).bind(history[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return AnalyticsItemViewHolder(
                LayoutInflater.from(parent.context).inflate(R.layout.viewtag_analytics_history_item, parent, false)
        )
    }

    fun submit(history: List<AnalyticsEvent>) {
        // Clears the list first, so the adapter ends up holding only the items that were passed
        // in.
        this.history.clear()
        this.history.addAll(history)
        notifyDataSetChanged()
    }
}
