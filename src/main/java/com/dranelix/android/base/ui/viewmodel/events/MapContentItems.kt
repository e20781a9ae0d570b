/*
 * Maps every content item concurrently and flattens the per-item lists, keeping the input order.
 */
package com.dranelix.android.base.ui.viewmodel.events

import com.obrario.sdk.coremedia.model.ContentItem
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope

/**
 * If any mapping throws, coroutineScope cancels the other mappings and rethrows the error.
 */
internal suspend fun EventsStateManager.mapContentItems(list: List<ContentItem>) = coroutineScope {
    list
        .map { async { mapContentItem(it) } }
        .awaitAll()
        .flatten()
        .toList()
}
