/*
 * Sent when a removed-item row is tapped, carrying that removed item.
 */
package com.dranelix.android.base.zlayer.features.bag.model

import com.obrario.sdk.bag.model.RemovedItem

data class OnRemovedItemClicked(val removedItem: RemovedItem) : BagSectionEvent()
