/*
 * Turns promotion errors into a thrown exception, built by handleSetPromotionErrors on the shared
 * observables object.
 */
package com.dranelix.android.apps.core.rx.observable.api

import com.obrario.sdk.error.PromotionErrors

internal class SetPromotionErrorHandler(private val observables: BagNewObservables) : (PromotionErrors) -> Unit {

    override fun invoke(it: PromotionErrors) {
        throw observables.handleSetPromotionErrors(it)
    }
}
