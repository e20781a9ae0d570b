package com.dranelix.android.base.ui.fragment.product_list

import androidx.fragment.app.Fragment
import androidx.lifecycle.x0_2

import kotlin.jvm.functions.Function0

private class ActivityViewModelStoreProvider(
    private val fragment: Fragment
) : Function0<x0_2> {
    override fun invoke(): x0_2 {
        // Uses the host activity's store and throws if the fragment is not attached.
        return fragment.requireActivity().viewModelStore
    }
}
