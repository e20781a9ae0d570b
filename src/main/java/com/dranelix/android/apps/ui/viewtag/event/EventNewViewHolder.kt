/*
 * Holds a RecyclerView row for an event and forwards a tap on the whole row to itemClick with the
 * row view and its adapter position.
 */
package com.dranelix.android.apps.ui.viewtag.event

import android.support.v7.widget.RecyclerView
import android.view.View
import com.dranelix.android.apps.core.persistence.EnvironmentAppSetting
import com.dranelix.android.apps.core.persistence.settings.CountryNewAppSetting
import com.dranelix.api.client.event.pojo.Event

class EventNewViewHolder(itemView: View?, private val itemClick: (view: View, position: Int) -> Unit,
                         private val countryNewAppSetting: CountryNewAppSetting,
                         private val environmentAppSetting: EnvironmentAppSetting) : RecyclerView.ViewHolder(itemView) {

    init {
        if (itemView != null) {
            // The position is read at tap time, so it follows later moves of the row rather than
            // the position at creation.
            itemView.setOnClickListener {
                itemClick(itemView, adapterPosition)
            }
        }
    }

    fun bindViewHolder(event: Event) {

    }

}
