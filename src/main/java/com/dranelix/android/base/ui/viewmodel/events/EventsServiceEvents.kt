/*
 * Reports a content load as in progress, failed, or finished with its item list.
 */
package com.dranelix.android.base.ui.viewmodel.events

import com.obrario.sdk.coremedia.model.ContentItem

sealed interface EventsServiceEvents {
    object OnError : EventsServiceEvents
    data class OnLoaded(val eventList: List<ContentItem>) : EventsServiceEvents
    object OnLoading : EventsServiceEvents
}
