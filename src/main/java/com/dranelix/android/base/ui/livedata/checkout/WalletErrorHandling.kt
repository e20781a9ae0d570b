/*
 * Converts the outcome of an add-card wallet request into one ApiNewException that carries
 * localized texts. handle receives three callbacks: one for field validation errors, one for an
 * expired session and one for other API errors. Each callback writes to the local returnException.
 * The last line falls back to a generic wallet error when none of them assigned it.
 */
package com.dranelix.android.base.ui.livedata.checkout

import android.content.Context
import com.dranelix.android.base.R
import com.dranelix.core.errors.ApiError
import com.dranelix.core.errors.ApiNewException
import com.obrario.sdk.core.SessionExpiredError
import com.obrario.sdk.wallet.errors.model.AddCardError
import com.obrario.sdk.wallet.errors.model.AddCardErrors
import com.obrario.sdk.wallet.errors.model.BadFormatNumberError
import com.obrario.sdk.wallet.errors.model.EmptyFieldError
import com.obrario.sdk.wallet.errors.model.InvalidCodeError
import com.obrario.sdk.wallet.errors.model.InvalidMonthError
import com.obrario.sdk.wallet.errors.model.InvalidYearError
import com.obrario.sdk.wallet.errors.model.MissingCodeError
import com.obrario.sdk.wallet.errors.model.MissingCountryError
import com.obrario.sdk.wallet.errors.model.MissingFirstNameError
import com.obrario.sdk.wallet.errors.model.MissingLastNameError
import com.obrario.sdk.wallet.errors.model.MissingNumberError

/**
 * let only scopes the receiver here; the lambda's last expression, a non-null ApiNewException,
 * becomes the function's result.
 */
fun AddCardErrors.handleAddCardErrors(context: Context) = let {
    // The callbacks capture and assign this variable, and it is read right after handle returns,
    // so the code relies on handle invoking them synchronously.
    var returnException: ApiNewException? = null
    // Only the session-expired branch maps to ApiError.EXPIRED_SESSION, which lets callers tell it
    // apart from the other failures, all of which are UNSPECIFIED.
    handle({ addCardError: AddCardError ->
        val subErrors = HashMap<String, Any>()
        var topMessage = ""
        // Each matched type writes a fixed key, so repeated errors of one type overwrite each
        // other instead of adding entries. For example, two MissingNumberError entries leave a
        // single CARD_MISSING_NUMBER entry.
        addCardError.errors.forEach { error ->
            when (error) {
                is MissingNumberError -> subErrors["CARD_MISSING_NUMBER"] = context.getString(R.string.card_error_missing_number)
                is BadFormatNumberError -> subErrors["CARD_BAD_FORMAT_NUMBER"] = context.getString(R.string.card_error_bad_number_format)
                is MissingCodeError -> subErrors["CARD_MISSING_CODE"] = context.getString(R.string.card_error_missing_code)
                is InvalidCodeError -> subErrors["CARD_INVALID_CODE"] = context.getString(R.string.card_error_invalid_code)
                is InvalidYearError -> subErrors["CARD_INVALID_YEAR"] = context.getString(R.string.card_error_invalid_year)
                is InvalidMonthError -> subErrors["CARD_INVALID_MONTH"] = context.getString(R.string.card_error_invalid_month)
                is MissingFirstNameError -> subErrors["CARD_MISSING_FIRST_NAME"] = context.getString(R.string.account_error_first_name_not_provided)
                is MissingLastNameError -> subErrors["CARD_MISSING_LAST_NAME"] = context.getString(R.string.account_error_last_name_not_provided)
                is MissingCountryError -> subErrors["CARD_MISSING_COUNTRY"] = context.getString(R.string.account_error_country_not_provided)
                is EmptyFieldError -> subErrors["CARD_EMPTY_FIELD"] = context.getString(R.string.card_error_empty_field)
                else -> topMessage = context.getString(R.string.add_card_error_unknown)
            }

        }
        // Top-level message is empty unless an unlisted error type occurred; the user-facing texts travel in subErrors keyed by field code.
        // The map is empty if no error type matched.
        returnException = ApiNewException(topMessage, ApiError.UNSPECIFIED, subErrors)
    }, { error: SessionExpiredError ->
        returnException = ApiNewException(context.getString(R.string.session_expired_error), ApiError.EXPIRED_SESSION)
    }, { error: com.obrario.sdk.core.ApiError ->
        returnException = ApiNewException(context.getString(R.string.wallet_error_unknown), ApiError.UNSPECIFIED)
    })
    // This covers handle calling no callback at all; in that case the result is an UNSPECIFIED
    // error with the generic wallet text.
    returnException ?: ApiNewException(context.getString(R.string.wallet_error_unknown), ApiError.UNSPECIFIED)
}
