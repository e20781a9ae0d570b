/*
 * Reacts to each list streaming event by having the fragment observe its paging data flow again;
 * the event's contents are ignored.
 */
package com.dranelix.android.base.ui.productlist.presentation.view

import com.dranelix.android.base.ui.productlist.presentation.lists.ListStreamingEvent
import kotlinx.coroutines.flow.FlowCollector

class ListStreamingEventCollector(private val fragment: ProductListFragment) : FlowCollector<ListStreamingEvent> {
    override suspend fun emit(value: ListStreamingEvent) {
        fragment.observePagingDataFlow()
    }
}
