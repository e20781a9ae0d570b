/*
 * Converts a remove-address ApiResponse into a Boolean for an Rx map step. A shared BooleanRef
 * goes to the success handler, and the mapper itself goes to the error handler, which throws. An
 * error therefore surfaces as an exception, not as false.
 */
package com.dranelix.android.apps.core.rx.observable.api

import com.dranelix.android.base.core.rx.observable.api.AccountObservables
import com.obrario.sdk.account.address.error.RemoveAddressErrors
import com.obrario.sdk.core.ApiResponse
import kotlin.jvm.internal.Ref
import rx.functions.Func1

internal class RemoveAddressResponseMapper(val observables: AccountObservables) : Func1<ApiResponse<Unit, RemoveAddressErrors>, Boolean> {
    override fun call(rawResponse : ApiResponse<Unit, RemoveAddressErrors>) : Boolean {
        val isSuccessful = Ref.BooleanRef()
        // The flag starts false, and only RemoveAddressSuccessHandler sets it to true.
        isSuccessful.element = false

        rawResponse.isSuccessfulOrElse(RemoveAddressSuccessHandler(isSuccessful), RemoveAddressErrorHandler(this))

        return isSuccessful.element
    }
}
