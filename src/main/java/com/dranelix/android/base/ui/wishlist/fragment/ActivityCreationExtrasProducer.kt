/*
 * Supplies ViewModel creation extras from the given producer, or from the host activity's defaults
 * when that producer is null; requireActivity throws if the fragment is detached.
 */
package com.dranelix.android.base.ui.wishlist.fragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

internal class ActivityCreationExtrasProducer(
    private val extrasProducer: (() -> CreationExtras)?,
    private val fragment: Fragment,
) : () -> CreationExtras {

    override fun invoke(): CreationExtras = extrasProducer?.invoke() ?: fragment.requireActivity().defaultViewModelCreationExtras
}
