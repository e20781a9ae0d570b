/*
 * Converts an update-card ApiResponse with no body into a Boolean. The flag begins false, and only
 * UpdateCardSuccessHandler sets it to true. UpdateCardErrorHandler throws instead, so errors leave
 * through an exception rather than a false value.
 */
package com.dranelix.android.apps.core.rx.observable.api

import com.obrario.sdk.core.ApiResponse
import com.obrario.sdk.wallet.errors.model.UpdateCardErrors
import kotlin.jvm.internal.Ref
import rx.functions.Func1

internal class UpdateCardResponseMapper(val observables: AccountObservables) : Func1<ApiResponse<Void, UpdateCardErrors>, Boolean> {
    override fun call(rawResponse: ApiResponse<Void, UpdateCardErrors>): Boolean {
        val isSuccessful = Ref.BooleanRef()
        isSuccessful.element = false

        rawResponse.isSuccessfulOrElse(UpdateCardSuccessHandler(isSuccessful), UpdateCardErrorHandler(this))

        return isSuccessful.element
    }
}
