package com.dranelix.android.base.ui.productlist.presentation.view

import kotlinx.coroutines.delay

// Waits briefly before hiding the loading bar
internal suspend fun dismissLoadingAfterDelay(dismissLoading: () -> Unit) {
    // If the calling coroutine is cancelled during these 500 ms, dismissLoading never runs.
    delay(500L)
    dismissLoading()
}
