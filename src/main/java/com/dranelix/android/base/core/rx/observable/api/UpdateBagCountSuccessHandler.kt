/*
 * Stores a received bag count both in bagCountAppSetting and in the mapper's IntRef, so the count
 * is saved before the mapper returns it.
 */
package com.dranelix.android.base.core.rx.observable.api

import kotlin.jvm.internal.Ref

class UpdateBagCountSuccessHandler(private val observables: BagNewObservables,
                                   private val count: Ref.IntRef) : (Int) -> Unit {

    override fun invoke(bagCount: Int) {
        observables.bagCountAppSetting.save(bagCount)
        count.element = bagCount
    }
}
