/*
 * Suspends while collecting preview floater teasers, showing each one in the fragment's floater.
 */
package com.dranelix.android.base.ui.fragment.event

internal suspend fun EventsFragment.collectEipPreviewFloater() {
    viewModel.showEipPreviewFloater.collect(EipPreviewFloaterCollector(fragment = this))
}
