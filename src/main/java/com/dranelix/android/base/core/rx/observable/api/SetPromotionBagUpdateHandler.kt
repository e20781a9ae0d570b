/*
 * Returns a callback that applies a received Bag to app settings, then stores it in the given
 * reference.
 */
package com.dranelix.android.base.core.rx.observable.api

import com.obrario.sdk.bag.model.Bag
import kotlin.jvm.internal.Ref

/**
 * If updateAppSettings throws, bag.element keeps its earlier value.
 */
fun BagNewObservables.setPromotionBagUpdateHandler(bag: Ref.ObjectRef<Bag?>) = { it: Bag ->
        bagUtils.updateAppSettings(it)
        bag.element = it
    }
