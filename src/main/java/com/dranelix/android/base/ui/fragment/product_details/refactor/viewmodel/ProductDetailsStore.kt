package com.dranelix.android.base.ui.fragment.product_details.refactor.viewmodel

import com.dranelix.android.base.ui.fragment.product_details.refactor.state.SectionEvents
import kotlin.reflect.KClass

/**
 * The section events the product details screen keeps for later (a selection, a deferred
 * transaction), one per event class.
 */
class ProductDetailsStore : EventsStateStore<SectionEvents> {

    private val cachedValues = HashMap<KClass<out SectionEvents>, SectionEvents>()

    override fun getCachedValues(): HashMap<KClass<out SectionEvents>, SectionEvents> = cachedValues

    operator fun set(key: KClass<out SectionEvents>, value: SectionEvents) {
        cachedValues[key] = value
    }
}
