package com.dranelix.android.base.ui.viewtag.event

import android.view.View
import com.dranelix.analytics.TrackerFacade
import com.dranelix.android.base.databinding.ViewtagEventItemBinding
import com.dranelix.persistence.settings.EnvironmentAppSetting

/**
 * Holds the dependencies needed to build an EventNewViewHolder.
 */
class FlavourEventNewViewHolder(private val binding: ViewtagEventItemBinding,
                                private val itemClick: (view: View, position: Int) -> Unit,
                                private val itemLongClick: (view: View, position: Int) -> Boolean,
                                private val environmentAppSetting: EnvironmentAppSetting,
                                private val trackerWrapper: TrackerFacade) {

    /**
     * Each call builds a new holder around the same binding and callbacks.
     */
    fun get() = EventNewViewHolder(binding, itemClick, itemLongClick, trackerWrapper)
}
