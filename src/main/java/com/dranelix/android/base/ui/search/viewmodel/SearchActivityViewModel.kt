/*
 * Passes search-bar input to observers as events and records search analytics. Text changes and
 * submits pass through StringUtils.removeLeadingSpaces and are emitted on events from coroutines
 * in viewModelScope. Clear and voice-search actions go to the tracker, tagged with this screen's
 * name and page type. A separate call writes a flag to a persisted setting.
 */
package com.dranelix.android.base.ui.search.viewmodel

import javax.inject.Inject
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dranelix.analytics.TrackerFacade
import com.dranelix.analytics.constants.PageTypes
import com.dranelix.analytics.constants.ScreenNames
import com.dranelix.analytics.models.AnalyticsEvent
import com.dranelix.android.base.ui.search.model.SearchActivityEvents
import com.dranelix.android.base.utils.StringUtils
import com.dranelix.core.Schedulers
import com.dranelix.core.extensions.isNotNullOrEmpty
import com.dranelix.core.factories.FlowFactory
import com.dranelix.persistence.settings.SkipClearEventsCacheSetting
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

@HiltViewModel
class SearchActivityViewModel @Inject constructor(
    private val appTracker: TrackerFacade,
    private val skipClearEventsCacheSetting: SkipClearEventsCacheSetting,
    private val schedulers: Schedulers,
) : ViewModel() {

    /**
     * Every analytics event sent from here carries the names of these two values.
     */
    val screenName = ScreenNames.SearchNavigation
    val pageType = PageTypes.Search

    /**
     * This flow stays private so that only this view model emits. The UI collects the read-only
     * events property.
     */
    private val _events = FlowFactory.singleEvent<SearchActivityEvents>()
    val events: Flow<SearchActivityEvents>
        get() = _events

    fun onQueryTextChange(text: String) {
        // Emit can suspend, so it runs in a launched coroutine. That coroutine is cancelled along
        // with viewModelScope.
        viewModelScope.launch {
            _events.emit(SearchActivityEvents.OnQueryTextChange(StringUtils.removeLeadingSpaces(text)))
        }
    }

    fun onQueryTextSubmit(text: String) {
        viewModelScope.launch {
            _events.emit(SearchActivityEvents.OnQueryTextSubmit(StringUtils.removeLeadingSpaces(text)))
        }
    }

    /**
     * This only ever writes true. Nothing in this class resets it.
     */
    fun skipClearEventsCacheSetting() {
        skipClearEventsCacheSetting.save(true)
    }

    fun trackClearSearch(query: String?) {
        // A null query is sent as an empty string, so the event always has a query value.
        appTracker.trackEvent(AnalyticsEvent.ClearSearch(screenName.name, pageType.name, query ?: ""))
    }

    fun trackVoiceSearch(query: String?) {
        // Null or empty queries send nothing. Otherwise the raw query goes under the key query in
        // a custom voice_search event.
        if (!query.isNotNullOrEmpty()) return
        val bundle = bundleOf("query" to query)
        appTracker.trackEvent(AnalyticsEvent.CustomEvent("voice_search", bundle, screenName.name, pageType.name))
    }

}
