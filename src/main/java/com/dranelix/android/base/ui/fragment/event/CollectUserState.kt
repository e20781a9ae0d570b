/*
 * Reloads events on each user emission, and returns at once when userFlow is null.
 */
package com.dranelix.android.base.ui.fragment.event

internal suspend fun EventsFragment.collectUserState() {
    viewModel.userFlow?.collect(EventsUserCollector(fragment = this))
}
