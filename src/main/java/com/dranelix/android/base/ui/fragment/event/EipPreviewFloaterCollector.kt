/*
 * Turns the fragment into a flow collector that shows each emitted teaser in its preview floater,
 * with one call per emission.
 */
package com.dranelix.android.base.ui.fragment.event

import com.obrario.sdk.coremedia.model.YNAPTeaser

import kotlinx.coroutines.flow.FlowCollector

internal class EipPreviewFloaterCollector(private val fragment: EventsFragment) : FlowCollector<YNAPTeaser> {
    override suspend fun emit(teaser: YNAPTeaser) {
        fragment.showEipPreviewFloater(item = teaser)
    }
}
