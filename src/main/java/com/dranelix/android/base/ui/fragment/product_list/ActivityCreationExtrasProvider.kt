/*
 * Supplies ViewModel creation extras: the producer's non-null result, or else the host activity's
 * defaults.
 */
package com.dranelix.android.base.ui.fragment.product_list

import androidx.fragment.app.Fragment

import androidx.lifecycle.viewmodel.CreationExtras

import kotlin.jvm.functions.Function0

private class ActivityCreationExtrasProvider(
    private val extrasProducer: Function0<CreationExtras?>?,
    private val fragment: Fragment
) : Function0<CreationExtras> {
    override fun invoke(): CreationExtras {
        // requireActivity throws when the fragment is not attached to an activity.
        return extrasProducer?.invoke() ?: fragment.requireActivity().defaultViewModelCreationExtras
    }
}
