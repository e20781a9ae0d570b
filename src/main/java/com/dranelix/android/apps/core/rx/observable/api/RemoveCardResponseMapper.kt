/*
 * Turns a remove-card ApiResponse with no body into a Boolean. The flag starts false and only
 * RemoveCardSuccessHandler sets it. RemoveCardErrorHandler throws instead, so an error leaves as
 * an exception.
 */
package com.dranelix.android.apps.core.rx.observable.api

import com.obrario.sdk.core.ApiResponse
import com.obrario.sdk.core.GenericErrorEmitter
import kotlin.jvm.internal.Ref
import rx.functions.Func1

internal class RemoveCardResponseMapper(val observables: AccountObservables) : Func1<ApiResponse<Void, GenericErrorEmitter>, Boolean> {
    override fun call(rawResponse: ApiResponse<Void, GenericErrorEmitter>): Boolean {
        val isSuccessful = Ref.BooleanRef()
        isSuccessful.element = false

        rawResponse.isSuccessfulOrElse(RemoveCardSuccessHandler(isSuccessful), RemoveCardErrorHandler(this))

        return isSuccessful.element
    }
}
