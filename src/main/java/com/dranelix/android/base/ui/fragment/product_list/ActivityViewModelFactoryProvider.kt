package com.dranelix.android.base.ui.fragment.product_list

import androidx.fragment.app.Fragment
import androidx.lifecycle.v0_2

import kotlin.jvm.functions.Function0

private class ActivityViewModelFactoryProvider(
    private val fragment: Fragment
) : Function0<v0_2.b_2> {
    override fun invoke(): v0_2.b_2 {
        // This is the activity's factory, not the fragment's, and requireActivity throws when
        // detached.
        return fragment.requireActivity().defaultViewModelProviderFactory
    }
}
