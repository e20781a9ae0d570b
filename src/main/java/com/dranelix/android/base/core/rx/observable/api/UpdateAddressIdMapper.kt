/*
 * Maps an update-address response to its success string, throwing whatever
 * handleUpdateAddressErrors returns for its errors.
 */
package com.dranelix.android.base.core.rx.observable.api

import com.obrario.sdk.account.address.error.UpdateAddressErrors
import com.obrario.sdk.core.ApiResponse
import rx.functions.Func1

class UpdateAddressIdMapper(private val observables: AccountObservables) : Func1<ApiResponse<String, UpdateAddressErrors>?, String> {

    override fun call(response: ApiResponse<String, UpdateAddressErrors>?): String {
        var responseAddressId = ""

        // When the response is null, nothing is assigned and the empty string comes back.
        response?.isSuccessfulOrElse(
                { responseAddressId = it },
                { throw observables.handleUpdateAddressErrors(it) })
        return responseAddressId
    }

}
