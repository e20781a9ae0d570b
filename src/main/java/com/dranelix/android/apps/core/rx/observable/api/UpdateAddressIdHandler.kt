/*
 * Acts as the success branch of UpdateAddressByIdResponseMapper: it stores the returned address id
 * in the shared ObjectRef that the mapper returns.
 */
package com.dranelix.android.apps.core.rx.observable.api

import kotlin.jvm.internal.Ref

internal class UpdateAddressIdHandler(private val addressId: Ref.ObjectRef<String>) : Function1<String, kotlin.Unit> {
    override fun invoke(it: String) {
        addressId.element = it
    }
}
