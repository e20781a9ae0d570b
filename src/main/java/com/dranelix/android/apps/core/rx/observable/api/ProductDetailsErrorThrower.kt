/*
 * Failure callback for ProductDetailsResponseMapper that throws whatever the mapper's
 * productObservables.handleProductErrors returns.
 */
package com.dranelix.android.apps.core.rx.observable.api

import com.obrario.sdk.core.GenericErrorEmitter

class ProductDetailsErrorThrower(
    private val outer: ProductDetailsResponseMapper
) : (GenericErrorEmitter) -> Unit {
    /**
     * The emitter is not read, so the thrown error never depends on the failed response.
     */
    override fun invoke(emitter: GenericErrorEmitter) {
        throw outer.productObservables.handleProductErrors()
    }
}
