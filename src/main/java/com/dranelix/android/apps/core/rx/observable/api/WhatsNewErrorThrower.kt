/*
 * Failure callback for WhatsNewResponseMapper that throws the result of the mapper's
 * productObservables.handleProductErrors.
 */
package com.dranelix.android.apps.core.rx.observable.api

import com.obrario.sdk.core.GenericErrorEmitter

class WhatsNewErrorThrower(
    private val outer: WhatsNewResponseMapper
) : (GenericErrorEmitter) -> Unit {
    /**
     * The emitter is not read.
     */
    override fun invoke(emitter: GenericErrorEmitter) {
        throw outer.productObservables.handleProductErrors()
    }
}
