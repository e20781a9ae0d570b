package com.dranelix.android.base.ui.bottomnavigation

/**
 * A refresh kept for a tab until its screen is shown and handles it.
 */
sealed class DeferredContentEvent {
    object RefreshReservations : DeferredContentEvent()
    object RefreshWishList : DeferredContentEvent()
}
