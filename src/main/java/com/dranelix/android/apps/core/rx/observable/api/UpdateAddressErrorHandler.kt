/*
 * Acts as the error branch of UpdateAddressByIdResponseMapper. It turns UpdateAddressErrors into a
 * throwable via the mapper's AccountObservables and throws it, which aborts the map step.
 */
package com.dranelix.android.apps.core.rx.observable.api

import com.obrario.sdk.account.address.error.UpdateAddressErrors

internal class UpdateAddressErrorHandler(private val mapper: UpdateAddressByIdResponseMapper) : Function1<UpdateAddressErrors, kotlin.Unit> {
    override fun invoke(it: UpdateAddressErrors) {
        throw mapper.observables.handleUpdateAddressErrors(it)
    }
}
