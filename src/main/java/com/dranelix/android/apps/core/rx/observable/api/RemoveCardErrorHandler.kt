/*
 * Acts as the error branch for card removal. It ignores the GenericErrorEmitter and throws the
 * default wallet_error_unknown error built by the mapper's AccountObservables.
 */
package com.dranelix.android.apps.core.rx.observable.api

import com.dranelix.android.apps.R
import com.obrario.sdk.core.GenericErrorEmitter

internal class RemoveCardErrorHandler(private val mapper: RemoveCardResponseMapper) : Function1<GenericErrorEmitter, kotlin.Unit> {
    override fun invoke(it: GenericErrorEmitter) {
        throw mapper.observables.getDefaultError(R.string.wallet_error_unknown)
    }
}
