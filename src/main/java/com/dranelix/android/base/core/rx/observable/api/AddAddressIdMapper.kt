/*
 * Maps an add-address response to its success string, or throws whatever handleAddAddressErrors
 * builds from the response's errors.
 */
package com.dranelix.android.base.core.rx.observable.api

import com.obrario.sdk.account.address.error.AddAddressErrors
import com.obrario.sdk.core.ApiResponse
import rx.functions.Func1

class AddAddressIdMapper(private val observables: AccountObservables) : Func1<ApiResponse<String, AddAddressErrors>?, String> {

    override fun call(response: ApiResponse<String, AddAddressErrors>?): String {
        var addressId = ""
        // A null response skips both branches, so the empty string is returned.
        response?.isSuccessfulOrElse(
                { addressId = it },
                { throw observables.handleAddAddressErrors(it) })
        return addressId
    }

}
