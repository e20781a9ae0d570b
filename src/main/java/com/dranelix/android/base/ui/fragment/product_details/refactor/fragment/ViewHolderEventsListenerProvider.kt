/*
 * Gives view holders a single ViewHolderListener through which they report SectionEvents to
 * whoever provides it.
 */
package com.dranelix.android.base.ui.fragment.product_details.refactor.fragment

import com.dranelix.android.base.ui.fragment.product_details.refactor.viewholder.ViewHolderListener
import com.dranelix.android.base.ui.fragment.product_details.refactor.viewmodel.SectionEvents

interface ViewHolderEventsListenerProvider {
    fun provideListener(): ViewHolderListener<SectionEvents>
}
