package com.dranelix.android.base.ui.fragment.product_list

import androidx.fragment.app.Fragment

import f0.a_2

import kotlin.jvm.functions.Function0

private class ActivityCreationExtrasProvider(
    private val extrasProducer: Function0<a_2?>?,
    private val fragment: Fragment
) : Function0<a_2> {
    override fun invoke(): a_2 {
        // A missing producer or a null result falls back to the activity's default extras.
        return extrasProducer?.invoke() ?: fragment.requireActivity().defaultViewModelCreationExtras
    }
}
