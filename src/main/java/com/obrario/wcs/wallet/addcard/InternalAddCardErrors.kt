/*
 * Turns a failed add-card call into one of three outcomes. The field-aware handle reads the raw
 * error body as a GPS error. If that error lists validation errors, each message is mapped to a
 * FieldError and addCardError gets them all. Otherwise the failure goes through
 * SessionApiErrorEmitter, which chooses between session expiry and a plain ApiError.
 */
package com.obrario.wcs.wallet.addcard

import com.google.gson.Gson
import com.obrario.sdk.core.ApiError
import com.obrario.sdk.core.SessionExpiredError
import com.obrario.sdk.core.apicalls.ApiRawErrorEmitter
import com.obrario.sdk.core.store.SessionStore
import com.obrario.sdk.wallet.errors.model.AddCardError
import com.obrario.sdk.wallet.errors.model.AddCardErrors
import com.obrario.sdk.wallet.errors.model.BadFormatNumberError
import com.obrario.sdk.wallet.errors.model.EmptyFieldError
import com.obrario.sdk.wallet.errors.model.FieldError
import com.obrario.sdk.wallet.errors.model.InvalidCodeError
import com.obrario.sdk.wallet.errors.model.InvalidMonthError
import com.obrario.sdk.wallet.errors.model.InvalidYearError
import com.obrario.sdk.wallet.errors.model.MissingCodeError
import com.obrario.sdk.wallet.errors.model.MissingCountryError
import com.obrario.sdk.wallet.errors.model.MissingFirstNameError
import com.obrario.sdk.wallet.errors.model.MissingLastNameError
import com.obrario.sdk.wallet.errors.model.MissingNumberError
import com.obrario.wcs.session.error.SessionApiErrorEmitter
import com.obrario.wcs.wallet.error.InternalGpsError

/**
 * A card the card service refused field by field goes to addCardError with one FieldError per
 * field; any other failure goes to session-expired or the plain API error.
 */
class InternalAddCardErrors(private val apiRawErrorEmitter: ApiRawErrorEmitter, private val sessionStore: SessionStore) : AddCardErrors {

    override fun handle(listener: (ApiError) -> Unit, sessionListener: (SessionExpiredError) -> Unit) =
        SessionApiErrorEmitter(apiRawErrorEmitter, sessionStore).handle(listener, sessionListener)

    /**
     * The choice rests only on the body, never on the status code.
     */
    override fun handle(addCardError: (AddCardError) -> Unit, sessionExpiredError: (SessionExpiredError) -> Unit, apiError: (ApiError) -> Unit) {
        val gpsError = try {
            // Any parse failure, such as a body that is not JSON, becomes null and so falls
            // through to the session handling.
            Gson().fromJson(apiRawErrorEmitter.rawError.errorBody, InternalGpsError::class.java)
        } catch (e: Exception) {
            null
        }
        if (gpsError?.validationErrors.isNullOrEmpty()) {
            handle(apiError, sessionExpiredError)
        } else {
            // The !! cannot throw here: a null gpsError makes the ?. chain null, which
            // isNullOrEmpty treats as empty. Order is kept, e.g. messages MISSING_CODE and FOO
            // give [MissingCodeError, EmptyFieldError].
            addCardError(AddCardError(gpsError!!.message, gpsError.validationErrors.map { fieldError(it.message) }))
        }
    }

    /**
     * Matches the message exactly, case included; any message not listed, e.g. "missing_code",
     * maps to EmptyFieldError.
     */
    private fun fieldError(message: String): FieldError = when (message) {
        "MISSING_NUMBER" -> MissingNumberError
        "BAD_FORMAT_NUMBER" -> BadFormatNumberError
        "MISSING_CODE" -> MissingCodeError
        "INVALID_CODE" -> InvalidCodeError
        "INVALID_YEAR" -> InvalidYearError
        "INVALID_MONTH" -> InvalidMonthError
        "MISSING_FIRST_NAME" -> MissingFirstNameError
        "MISSING_LAST_NAME" -> MissingLastNameError
        "MISSING_COUNTRY" -> MissingCountryError
        else -> EmptyFieldError
    }
}
