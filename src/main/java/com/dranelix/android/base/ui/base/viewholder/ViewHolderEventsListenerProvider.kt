package com.dranelix.android.base.ui.base.viewholder

/**
 * Supplies the listener that view holders send their events to.
 */
interface ViewHolderEventsListenerProvider<L> {
    fun provideListener(): ViewHolderListener<L>?
}
