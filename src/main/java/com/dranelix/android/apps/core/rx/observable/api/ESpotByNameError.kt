/*
 * Error callback for ESpotByNameMapper. It accepts a nullable emitter, ignores it, and throws
 * whatever handleProductErrors returns.
 */
package com.dranelix.android.apps.core.rx.observable.api

import com.obrario.sdk.core.GenericErrorEmitter
import kotlin.Unit
import kotlin.Function1

@PublishedApi
internal class ESpotByNameError(private val mapper: ESpotByNameMapper) : Function1<GenericErrorEmitter?, Unit> {
    override fun invoke(it: GenericErrorEmitter?) {
        throw mapper.observables.handleProductErrors()
    }
}
