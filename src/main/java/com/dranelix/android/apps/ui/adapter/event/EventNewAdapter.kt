/*
 * Lists Event items in a RecyclerView. setItems swaps the whole list and redraws every row; each
 * new holder gets the click callback and both settings objects, and binding passes it the event at
 * its position. A one-column resource value picks the list row layout, and any other value picks
 * the card layout.
 */
package com.dranelix.android.apps.ui.adapter.event

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import android.view.LayoutInflater
import android.view.ViewGroup

import com.dranelix.android.apps.R
import com.dranelix.persistence.settings.EnvironmentAppSetting
import com.dranelix.persistence.settings.CountryNewAppSetting
import com.dranelix.android.base.ui.viewtag.event.EventNewViewHolder
import com.dranelix.api.client.event.pojo.Event

class EventNewAdapter(private val onEventClick: (Event, Int) -> Unit,
                      private val countryNewAppSetting: CountryNewAppSetting,
                      private val environmentAppSetting: EnvironmentAppSetting) : RecyclerView.Adapter<EventNewViewHolder>() {

    private var events: List<Event> = emptyList()

    fun setItems(events: List<Event>) {
        this.events = events
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: EventNewViewHolder, position: Int) {
        holder.bindViewHolder(events[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): EventNewViewHolder {
        return EventNewViewHolder(
                LayoutInflater.from(parent.context).inflate(itemLayout(parent.context), parent, false),
                onClickFun = { _, position -> onEventClick.invoke(events[position], position) },
                countryAppSetting = countryNewAppSetting,
                environmentAppSetting = environmentAppSetting)
    }

    override fun getItemCount() = events.size
    /**
     * With a null context the comparison is null == 1, which is false, so the card layout is
     * chosen.
     */
    private fun itemLayout(context: Context?): Int = if (context?.resources?.getInteger(R.integer.promo_list_columns) == 1) {
        R.layout.viewtag_event_new_item
    } else {
        R.layout.viewtag_event_new_item_card
    }

}
