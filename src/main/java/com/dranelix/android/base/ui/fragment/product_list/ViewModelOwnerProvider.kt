package com.dranelix.android.base.ui.fragment.product_list

import androidx.lifecycle.y0_2

import kotlin.jvm.functions.Function0

private class ViewModelOwnerProvider(
    private val ownerProducer: Function0<Any?>
) : Function0<y0_2> {
    override fun invoke(): y0_2 {
        // Unchecked cast, so a null or non-y0_2 result throws here.
        return ownerProducer.invoke() as y0_2
    }
}
