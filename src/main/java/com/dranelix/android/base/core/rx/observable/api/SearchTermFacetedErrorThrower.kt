/*
 * Failure callback for SearchTermFacetedMapper; it ignores the emitter and throws the result of
 * handleProductErrors() from the mapper's observables.
 */
package com.dranelix.android.base.core.rx.observable.api

import com.obrario.sdk.core.GenericErrorEmitter

internal class SearchTermFacetedErrorThrower(private val mapper: SearchTermFacetedMapper) : Function1<GenericErrorEmitter, Unit> {
    override fun invoke(genericErrorEmitter: GenericErrorEmitter) {
        throw mapper.observables.handleProductErrors()
    }
}
