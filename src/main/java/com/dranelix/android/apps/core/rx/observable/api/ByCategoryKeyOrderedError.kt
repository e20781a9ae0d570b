/*
 * Error callback for ByCategoryKeyOrderedMapper that throws whatever handleProductErrors builds,
 * so the mapping fails instead of returning.
 */
package com.dranelix.android.apps.core.rx.observable.api

import com.obrario.sdk.core.GenericErrorEmitter
import kotlin.Unit
import kotlin.Function1

@PublishedApi
internal class ByCategoryKeyOrderedError(private val mapper: ByCategoryKeyOrderedMapper) : Function1<GenericErrorEmitter, Unit> {
    override fun invoke(it: GenericErrorEmitter) {
        // The emitter's contents are never read.
        throw mapper.observables.handleProductErrors()
    }
}
