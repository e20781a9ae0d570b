/*
 * Passes a successful response's bag to BagUtils.updateAppSettings, then stores it in the shared
 * reference for the caller to read.
 */
package com.dranelix.android.apps.core.rx.observable.api

import com.dranelix.android.apps.utils.BagUtils
import com.obrario.sdk.bag.model.Bag
import kotlin.jvm.internal.Ref

internal class SetPromotionSuccessHandler(private val bag: Ref.ObjectRef<Bag>) : (Bag) -> Unit {

    override fun invoke(it: Bag) {
        BagUtils.instance.updateAppSettings(it)
        bag.element = it
    }
}
