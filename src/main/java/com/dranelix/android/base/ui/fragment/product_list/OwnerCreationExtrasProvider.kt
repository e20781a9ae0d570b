package com.dranelix.android.base.ui.fragment.product_list

import androidx.fragment.app.i0_2
import androidx.lifecycle.j_2

import ba.f_2

import f0.a_2

import kotlin.jvm.functions.Function0

private class OwnerCreationExtrasProvider(
    private val extrasProducer: Function0<a_2?>?,
    private val ownerDelegate: f_2<*>
) : Function0<a_2> {
    override fun invoke(): a_2 {
        // Producer result first, then the owner's defaults if it is a j_2, else a_2.a_3.b.
        return extrasProducer?.invoke()
            ?: (i0_2.a(ownerDelegate) as? j_2)?.defaultViewModelCreationExtras
                ?: a_2.a_3.b
    }
}
