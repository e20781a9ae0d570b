/*
 * Sends a single content item to the EventsStateManager filter that matches its runtime type. Each
 * result is wrapped as a list so that callers can flatten the results together.
 */
package com.dranelix.android.base.ui.viewmodel.events

import com.obrario.sdk.coremedia.model.CategoryTarget
import com.obrario.sdk.coremedia.model.CollectionItem
import com.obrario.sdk.coremedia.model.ContentItem
import com.obrario.sdk.coremedia.model.LinkTarget
import com.obrario.sdk.coremedia.model.YNAPTeaser

internal suspend fun EventsStateManager.mapContentItem(item: ContentItem): List<ContentItem> {
    // The first matching branch wins, which matters if a type matches several of these branches.
    return when (item) {
        is CollectionItem -> {
            // Collections and teasers can yield any number of items, while targets always map to
            // exactly one.
            filterCollection(item)
        }
        is YNAPTeaser -> {
            filterTeaser(item)
        }
        is CategoryTarget -> {
            listOf(filterTarget(item))
        }
        is LinkTarget -> {
            listOf(filterTarget(item))
        }
        else -> {
            // Any other item type passes through unchanged.
            listOf(item)
        }
    }
}
