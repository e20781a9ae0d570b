package com.dranelix.android.base.ui.fragment.product_list

import androidx.fragment.app.Fragment
import androidx.fragment.app.i0_2
import androidx.lifecycle.j_2
import androidx.lifecycle.v0_2

import kotlin.Lazy

import kotlin.jvm.functions.Function0

private class OwnerViewModelFactoryProvider(
    private val fragment: Fragment,
    private val ownerDelegate: Lazy<*>
) : Function0<v0_2.b_2> {
    override fun invoke(): v0_2.b_2 {
        // Owners that are not j_2 fall back to this fragment's own default factory.
        return (i0_2.a(ownerDelegate) as? j_2)?.defaultViewModelProviderFactory
            ?: fragment.defaultViewModelProviderFactory
    }
}
