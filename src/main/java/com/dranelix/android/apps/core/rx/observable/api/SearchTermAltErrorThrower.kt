/*
 * Failure callback for SearchTermAltResponseMapper that throws the result of its
 * productObservables.handleProductErrors.
 */
package com.dranelix.android.apps.core.rx.observable.api

import com.obrario.sdk.core.GenericErrorEmitter

class SearchTermAltErrorThrower(
    private val outer: SearchTermAltResponseMapper
) : (GenericErrorEmitter) -> Unit {
    /**
     * The emitter is not read, so the thrown error comes only from productObservables.
     */
    override fun invoke(emitter: GenericErrorEmitter) {
        throw outer.productObservables.handleProductErrors()
    }
}
