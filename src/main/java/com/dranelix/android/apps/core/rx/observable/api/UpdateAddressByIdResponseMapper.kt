/*
 * Extracts the address id from an update-address ApiResponse for an Rx map step.
 * UpdateAddressIdHandler copies the body into a shared ObjectRef, which this method returns.
 * UpdateAddressErrorHandler throws the mapped error, so failures propagate as exceptions.
 */
package com.dranelix.android.apps.core.rx.observable.api

import com.dranelix.android.base.core.rx.observable.api.AccountObservables
import com.obrario.sdk.account.address.error.UpdateAddressErrors
import com.obrario.sdk.core.ApiResponse
import kotlin.jvm.internal.Ref
import rx.functions.Func1

internal class UpdateAddressByIdResponseMapper(val observables: AccountObservables) : Func1<ApiResponse<String, UpdateAddressErrors>, String> {
    override fun call(rawResponse : ApiResponse<String, UpdateAddressErrors>) : String {
        val addressId = Ref.ObjectRef<String>()
        addressId.element = ""

        rawResponse.isSuccessfulOrElse(UpdateAddressIdHandler(addressId), UpdateAddressErrorHandler(this))

        return addressId.element
    }
}
