/*
 * Fetches the address field rules of all countries of the current store and returns one country's
 * entry. RequestManager.executeCall runs the request built for the store code in lower case. It
 * returns the response together with an error, given the unknown-error string as its fallback
 * message.
 */
package com.dranelix.android.base.ui.base.domain

import com.dranelix.android.base.R
import com.dranelix.core.network.RequestManager
import com.dranelix.core.resources.StringResource
import com.dranelix.domain.common.UseCaseResult
import com.obrario.configuration.addressvalidation.pojo.CountryAddressFields
import com.obrario.configuration.addressvalidation.request.addressfields.GetAddressFieldsFactory
import com.obrario.sdk.core.application.StoreInfo
import javax.inject.Inject

/** The address field rules (names, person titles, ...) of one country of the store. */
class GetAddressValidationUseCase @Inject constructor(
    private val getAddressFieldsFactory: GetAddressFieldsFactory,
    private val storeInfo: StoreInfo,
) {

    suspend fun getAddressValidation(countryIso: String): UseCaseResult<CountryAddressFields> {
        val (response, apiError) = RequestManager.executeCall(
            getAddressFieldsFactory.createRequest(storeInfo.store.lowercase()),
            StringResource.fromId(R.string.login_error_unknown),
        )
        // Matches the country ignoring case, so "gb" finds "GB". The first match wins.
        val country = response?.body()?.firstOrNull { it.countryIso.equals(countryIso, ignoreCase = true) }
        // Succeeds only when the response is successful and the country was found. A successful
        // response that lacks the country still returns ErrorResult, with the error that
        // executeCall returned.
        return if (response?.isSuccessful == true && country != null) UseCaseResult.SuccessResult(country) else UseCaseResult.ErrorResult(apiError)
    }
}
