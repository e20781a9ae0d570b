/*
 * Fetches contact details, the country list, the current country and store-localised countries
 * through injected request factories, running each call on the io scheduler. Every public method
 * follows the same shape: it unpacks the (response, error) pair, returns success only for a
 * successful response with a body, builds an ApiError from the response's errors when present, and
 * otherwise falls back to the transport error. Only getCountries routes failures through
 * onCountriesError, which maps SDK errors, can reset appSessionStore and always invokes the
 * caller's startAction.
 */
package com.dranelix.data.repositories.country

import com.dranelix.common.models.errors.ApiError
import com.dranelix.common.models.errors.ApiErrorType
import com.dranelix.common.models.errors.CustomMessageErrorSpecific
import com.dranelix.common.models.errors.GetCountriesError
import com.dranelix.common.utils.Schedulers
import com.dranelix.common.utils.result.CallResult
import com.dranelix.common.utils.result.DataSourceResult
import com.dranelix.common.utils.result.GenericErrorSpecific
import com.dranelix.common.utils.result.toDataSourceResult
import com.dranelix.data.network.RequestManager
import com.dranelix.data.network.error.executeCallAndRetryIfSessionExpired
import com.dranelix.persistence.session.AppSessionStore
import com.obrario.configuration.addressvalidation.pojo.LocalisedCountry
import com.obrario.configuration.addressvalidation.request.localisedcountries.GetLocalisedCountriesFactory
import com.obrario.country.getcontactdetails.GetContactDetailsRequestFactory
import com.obrario.country.getcountries.GetCountriesErrors
import com.obrario.country.getcountries.GetCountriesRequestFactory
import com.obrario.sdk.country.request.getcurrentcountry.GetCurrentCountryRequestFactory
import com.obrario.country.model.ContactDetails
import com.obrario.country.model.Country
import com.obrario.sdk.core.SessionExpiredError
import com.obrario.sdk.core.application.StoreInfo
import java.util.Locale

class GetCountriesDataSource(
    private val getCountriesRequestFactory: GetCountriesRequestFactory,
    private val getLocalisedCountriesFactory: GetLocalisedCountriesFactory,
    private val getContactDetailsRequestFactory: GetContactDetailsRequestFactory,
    private val getCurrentCountryRequestFactory: GetCurrentCountryRequestFactory,
    private val storeInfo: StoreInfo,
    private val appSessionStore: AppSessionStore,
    private val schedulers: Schedulers
) {

    suspend fun getContactDetails(countryCode: String): DataSourceResult<ContactDetails> {
        val (response, error) = RequestManager.executeCall(
            getContactDetailsRequestFactory.createRequest(countryCode),
            GenericErrorSpecific.NO_ERROR,
            schedulers.io
        )
        val body = response?.body()
        val errors = response?.errors()
        // Success needs both isSuccessful() and a non-null body, so a successful response without
        // a body drops to the errors branch or the transport-error branch.
        val result: CallResult<ContactDetails> = if (response != null && response.isSuccessful() && body != null) {
            CallResult.SuccessResult(body)
        } else if (errors != null) {
            // The contents of errors are ignored here: any error payload becomes UNSPECIFIED with
            // NO_ERROR, unlike getCountries, which inspects them.
            CallResult.ErrorResult(ApiError(ApiErrorType.UNSPECIFIED, GenericErrorSpecific.NO_ERROR))
        } else {
            // If the call produced neither a usable response nor an error, this throws ApiError
            // instead of returning a result, so callers can receive an exception rather than a
            // DataSourceResult.
            CallResult.ErrorResult(
                error ?: throw ApiError(
                    ApiErrorType.UNSPECIFIED,
                    CustomMessageErrorSpecific("Illegal usage of new executeCall")
                )
            )
        }
        return result.toDataSourceResult()
    }

    suspend fun getCountries(startAction: (GetCountriesError) -> Unit): DataSourceResult<List<Country>> {
        // The first callback reports whether a failure was an expired session, and the Throwable
        // callback deliberately does nothing.
        val (response, error) = executeCallAndRetryIfSessionExpired(
            getCountriesRequestFactory.createRequest(),
            GenericErrorSpecific.NO_ERROR,
            schedulers.io,
            { errors -> onCountriesError(errors, startAction) },
            { _: Throwable -> }
        )
        val body = response?.body()
        val errors = response?.errors()
        val result: CallResult<List<Country>> = if (response != null && response.isSuccessful() && body != null) {
            CallResult.SuccessResult(body)
        } else if (errors != null) {
            // Errors are classified through handleGetCountriesErrors, so an expired session
            // surfaces as EXPIRED_SESSION rather than a generic error.
            CallResult.ErrorResult(handleGetCountriesErrors(errors))
        } else {
            CallResult.ErrorResult(
                error ?: throw ApiError(
                    ApiErrorType.UNSPECIFIED,
                    CustomMessageErrorSpecific("Illegal usage of new executeCall")
                )
            )
        }
        return result.toDataSourceResult()
    }

    suspend fun getCurrentCountry(): DataSourceResult<Country> {
        val (response, error) = RequestManager.executeCall(
            getCurrentCountryRequestFactory.createRequest(),
            GenericErrorSpecific.NO_ERROR,
            schedulers.io
        )
        val body = response?.body()
        val errors = response?.errors()
        val result: CallResult<Country> = if (response != null && response.isSuccessful() && body != null) {
            CallResult.SuccessResult(body)
        } else if (errors != null) {
            // As in getContactDetails, any error payload collapses to UNSPECIFIED with NO_ERROR.
            CallResult.ErrorResult(ApiError(ApiErrorType.UNSPECIFIED, GenericErrorSpecific.NO_ERROR))
        } else {
            CallResult.ErrorResult(
                error ?: throw ApiError(
                    ApiErrorType.UNSPECIFIED,
                    CustomMessageErrorSpecific("Illegal usage of new executeCall")
                )
            )
        }
        return result.toDataSourceResult()
    }

    suspend fun getLocalisedCountries(): DataSourceResult<List<LocalisedCountry>> {
        val (response, error) = RequestManager.executeCall(
            getLocalisedCountriesFactory.createRequest(storeInfo.store.lowercase(Locale.ROOT)),
            GenericErrorSpecific.NO_ERROR,
            schedulers.io
        )
        val body = response?.body()
        val errors = response?.errors()
        val result: CallResult<List<LocalisedCountry>> =
            if (response != null && response.isSuccessful() && body != null) {
                CallResult.SuccessResult(body)
            } else if (errors != null) {
                // Error payloads are not inspected here either; they become UNSPECIFIED with
                // NO_ERROR.
                CallResult.ErrorResult(ApiError(ApiErrorType.UNSPECIFIED, GenericErrorSpecific.NO_ERROR))
            } else {
                CallResult.ErrorResult(
                    error ?: throw ApiError(
                        ApiErrorType.UNSPECIFIED,
                        CustomMessageErrorSpecific("Illegal usage of new executeCall")
                    )
                )
            }
        return result.toDataSourceResult()
    }

    // Returns whether the failure was caused by an expired session.
    private fun onCountriesError(errors: GetCountriesErrors, startAction: (GetCountriesError) -> Unit) =
            handleGetCountriesErrors(errors)
                    .also {
                        // startAction runs for every country error; the session is reset only for
                        // an expired session.
                        if (it.apiErrorType == ApiErrorType.EXPIRED_SESSION) {
                            // The reset happens before startAction, so the action already sees the
                            // cleared session.
                            appSessionStore.reset()
                        }
                        // A fresh GetCountriesError is passed, carrying none of the mapped
                        // ApiError details.
                        startAction(GetCountriesError())
                    }.let { it.apiErrorType == ApiErrorType.EXPIRED_SESSION }

    private fun handleGetCountriesErrors(errors: GetCountriesErrors?): ApiError {
        // A one-slot array lets the handler lambdas store their result; if both handlers fire, the
        // later assignment wins.
        val es = arrayOfNulls<ApiError>(1)
        errors?.handle(
                { _: com.obrario.sdk.core.ApiError ->
                    es[0] = ApiError(ApiErrorType.UNSPECIFIED, GenericErrorSpecific.GENERIC)
                },
                { _: SessionExpiredError ->
                    es[0] = ApiError(ApiErrorType.EXPIRED_SESSION, GenericErrorSpecific.SESSION_EXPIRED)
                })
        // This fallback covers null errors and the case where handle invokes neither lambda, both
        // giving UNSPECIFIED with GENERIC.
        return es[0] ?: ApiError(ApiErrorType.UNSPECIFIED, GenericErrorSpecific.GENERIC)
    }
}
