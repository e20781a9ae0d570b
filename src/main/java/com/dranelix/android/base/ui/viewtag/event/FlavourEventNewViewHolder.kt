/*
 * Builds an EventNewViewHolder for an event item binding. Its click and long-click events are
 * passed to the constructor callbacks, with the content wrapper as the view. It also receives the
 * tracker's trackEvent as a function reference and a flag that is true outside production.
 */
package com.dranelix.android.base.ui.viewtag.event

import android.view.View
import com.dranelix.analytics.TrackerFacade
import com.dranelix.android.base.databinding.ViewtagEventItemBinding
import com.dranelix.android.base.ui.adapter.event.FeaturedEvents
import com.dranelix.android.base.ui.base.viewholder.ViewHolderListener
import com.dranelix.persistence.settings.EnvironmentAppSetting

class FlavourEventNewViewHolder(private val binding: ViewtagEventItemBinding,
                                private val itemClick: (view: View, position: Int) -> Unit,
                                private val itemLongClick: (view: View, position: Int) -> Boolean,
                                private val environmentAppSetting: EnvironmentAppSetting,
                                private val trackerWrapper: TrackerFacade) {

    /**
     * Each call creates a new holder and listener; event types other than the two clicks are
     * ignored.
     */
    fun get() = EventNewViewHolder(binding, object : ViewHolderListener<FeaturedEvents> {
        override fun handle(event: FeaturedEvents) {
            when (event) {
                is FeaturedEvents.EventClick -> itemClick(binding.eventContentWrapper, event.position)
                is FeaturedEvents.EventLongClick -> itemLongClick(binding.eventContentWrapper, event.position)
                else -> {}
            }
        }
    }, trackerWrapper::trackEvent, !environmentAppSetting.isProduction())
}
