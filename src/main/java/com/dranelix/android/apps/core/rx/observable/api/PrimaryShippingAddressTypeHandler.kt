/*
 * Records a primary-shipping address-type error as an ApiNewException with code 12 and its
 * localized text, written into slot 0 of the given array. The array is held by reference, so its
 * owner sees slot 0 change.
 */
package com.dranelix.android.apps.core.rx.observable.api

import com.dranelix.android.apps.NapApplication
import com.dranelix.android.apps.R
import com.dranelix.core.errors.ApiNewException
import com.obrario.sdk.core.ApiError

internal class PrimaryShippingAddressTypeHandler(private val apiNewException: Array<ApiNewException?>) : (ApiError) -> Unit {
    override fun invoke(it: ApiError) {
        apiNewException[0] = ApiNewException(NapApplication.getInstance().getString(R.string.address_error_primary_shipping_address_type), 12)
    }
}
