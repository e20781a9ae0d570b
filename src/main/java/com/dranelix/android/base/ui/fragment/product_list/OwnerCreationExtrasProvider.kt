package com.dranelix.android.base.ui.fragment.product_list

import androidx.fragment.app.i0_2
import androidx.lifecycle.j_2

import kotlin.Lazy

import androidx.lifecycle.viewmodel.CreationExtras

import kotlin.jvm.functions.Function0

private class OwnerCreationExtrasProvider(
    private val extrasProducer: Function0<CreationExtras?>?,
    private val ownerDelegate: Lazy<*>
) : Function0<CreationExtras> {
    override fun invoke(): CreationExtras {
        // Producer result first, then the owner's defaults if it is a j_2, else CreationExtras.a_3.b.
        return extrasProducer?.invoke()
            ?: (i0_2.a(ownerDelegate) as? j_2)?.defaultViewModelCreationExtras
                ?: CreationExtras.a_3.b
    }
}
