/*
 * Failure callback that throws the error built by the productObservables of the
 * SuggestionsResponseMapper it holds.
 */
package com.dranelix.android.apps.core.rx.observable.api

import com.obrario.sdk.core.GenericErrorEmitter

class SuggestionsErrorThrower(
    private val outer: SuggestionsResponseMapper
) : (GenericErrorEmitter) -> Unit {
    /**
     * The emitter is not read.
     */
    override fun invoke(emitter: GenericErrorEmitter) {
        throw outer.productObservables.handleProductErrors()
    }
}
