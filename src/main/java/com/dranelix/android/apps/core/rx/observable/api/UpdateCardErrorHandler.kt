/*
 * Acts as the error branch of UpdateCardResponseMapper: it throws whatever AccountObservables
 * builds from the UpdateCardErrors.
 */
package com.dranelix.android.apps.core.rx.observable.api

import com.obrario.sdk.wallet.errors.model.UpdateCardErrors

internal class UpdateCardErrorHandler(private val mapper: UpdateCardResponseMapper) : Function1<UpdateCardErrors, kotlin.Unit> {
    override fun invoke(it: UpdateCardErrors) {
        throw mapper.observables.handleUpdateCardErrors(it)
    }
}
