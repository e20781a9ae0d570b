/*
 * Maps a remove-address response, whose success value is Unit, to true, or throws the exception
 * handleRemoveAddressErrors builds from its errors.
 */
package com.dranelix.android.base.core.rx.observable.api

import com.obrario.sdk.account.address.error.RemoveAddressErrors
import com.obrario.sdk.core.ApiResponse
import kotlin.Unit
import rx.functions.Func1

class RemoveAddressMapper(private val observables: AccountObservables) : Func1<ApiResponse<Unit, RemoveAddressErrors>, Boolean> {

    override fun call(response: ApiResponse<Unit, RemoveAddressErrors>): Boolean {
        // Success carries no data, so this flag is the mapper's only output.
        var isSuccessful = false
        response.isSuccessfulOrElse(
                { isSuccessful = true },
                { throw observables.handleRemoveAddressErrors(it) })
        return isSuccessful
    }

}
