/*
 * Adds a payment card to the user's wallet and publishes the outcome as a Resource<Boolean>
 * LiveData value. addCardToWalletTransaction launches a coroutine that posts loading, builds a
 * card request from the injected factory and runs it through RequestManager. A success posts true.
 * A failure is turned by handleAddCardToWalletErrors into one ApiNewException: a per-field message
 * map, a session-expired error, or a generic message built by getDefaultError. The factory is
 * injected in init, so that must finish before any transaction starts.
 */
package com.dranelix.android.base.ui.livedata.wallet

import androidx.annotation.StringRes
import com.dranelix.android.base.NapApplication
import com.dranelix.android.base.R
import com.dranelix.android.base.core.rx.observable.api.RequestManager
import com.dranelix.android.base.ui.livedata.TransactionLiveData
import com.dranelix.android.base.ui.model.Resource
import com.dranelix.core.errors.ApiError
import com.dranelix.core.errors.ApiNewException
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
import com.obrario.sdk.wallet.model.PaymentSystem
import com.obrario.wcs.wallet.addcard.AddCardToWalletFactory
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class AddCardToWalletLiveData : TransactionLiveData<Resource<Boolean>>(), CoroutineScope {

    /**
     * Filled by the injection in init; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var addCardToWalletFactory: AddCardToWalletFactory

    init {
        NapApplication.getComponent().inject(this)
    }

    /**
     * The lock covers only the call to launch; the coroutine body runs afterwards on
     * Dispatchers.Default and is not serialized, so two quick calls run two requests at once.
     */
    @Synchronized
    fun addCardToWalletTransaction(
            primary: Boolean,
            number: String,
            code: String,
            expireYear: Int,
            expireMonth: Int,
            firstName: String,
            lastName: String,
            country: String,
            province: String,
            city: String,
            postalCode: String,
            address: String
    ): Job {
        // Returns the Job so callers can cancel or join the request; values are posted with
        // postValue because this body runs off the main thread.
        return launch(Dispatchers.Default) {
            postValue(Resource.loading())
            // Required card fields go through createRequest with the payment system fixed to
            // YPAYMENT; address, city, postal code, primary flag and province are set on the
            // builder afterwards.
            val response = RequestManager.executeCall(
                    addCardToWalletFactory
                            .createRequest(
                                    number,
                                    code,
                                    expireYear,
                                    expireMonth,
                                    firstName,
                                    lastName,
                                    country,
                                    PaymentSystem.YPAYMENT
                            )
                            .address(address)
                            .city(city)
                            .postalCode(postalCode)
                            .primary(primary)
                            .province(province)
            ) {
                // This trailing block posts the generic wallet_error_unknown message; when
                // response is null, the ?. below posts nothing more, so this error stays the last
                // value.
                postValue(Resource.error(getDefaultError(R.string.wallet_error_unknown)))
            }
            // The first lambda handles success, the second receives the typed AddCardErrors and
            // reduces them to a single exception.
            response?.isSuccessfulOrElse(
                    {
                        postValue(Resource.success(true))
                    },
                    { error: AddCardErrors ->
                        postValue(Resource.error(handleAddCardToWalletErrors(error)))
                    }
            )
        }
    }

    /**
     * Resolves the string resource through the application instance, so it works inside the
     * background coroutine without a Context, and tags it ApiError.UNSPECIFIED.
     */
    internal fun getDefaultError(@StringRes reasonId: Int): ApiNewException {
        return ApiNewException(
                NapApplication.getInstance().getString(reasonId),
                ApiError.UNSPECIFIED
        )
    }

    /**
     * Folds whichever of the three errors.handle lambdas runs into the local error and returns it,
     * falling back to wallet_error_unknown when none sets it.
     */
    internal fun handleAddCardToWalletErrors(errors: AddCardErrors): ApiNewException {
        // We have received an error: let's handle them one by one
        var error: ApiNewException? = null
        errors.handle(
                {
                    // errorsMap is handed to the exception before it is filled; entries are added
                    // afterwards through the same map object, keyed by fixed codes with localized
                    // messages as values.
                    val errorsMap = hashMapOf<String, Any>()
                    val fieldError = ApiNewException("", ApiError.UNSPECIFIED, errorsMap).apply {
                        // Inside apply the outer it still names the handler's argument; forEach
                        // then shadows it with each single error. A repeated error type writes the
                        // same key again, so it yields one entry.
                        it.errors.forEach {
                            when (it) {
                                is MissingNumberError -> {
                                    errorsMap.put(
                                            "CARD_MISSING_NUMBER",
                                            NapApplication.getInstance()
                                                    .getString(R.string.card_error_missing_number)
                                    )
                                }
                                is BadFormatNumberError -> {
                                    errorsMap.put(
                                            "CARD_BAD_FORMAT_NUMBER",
                                            NapApplication.getInstance()
                                                    .getString(R.string.card_error_bad_number_format)
                                    )
                                }
                                is MissingCodeError -> {
                                    errorsMap.put(
                                            "CARD_MISSING_CODE",
                                            NapApplication.getInstance()
                                                    .getString(R.string.card_error_missing_code)
                                    )
                                }
                                is InvalidCodeError -> {
                                    errorsMap.put(
                                            "CARD_INVALID_CODE",
                                            NapApplication.getInstance()
                                                    .getString(R.string.card_error_invalid_code)
                                    )
                                }
                                is InvalidYearError -> {
                                    errorsMap.put(
                                            "CARD_INVALID_YEAR",
                                            NapApplication.getInstance()
                                                    .getString(R.string.card_error_invalid_year)
                                    )
                                }
                                is InvalidMonthError -> {
                                    errorsMap.put(
                                            "CARD_INVALID_MONTH",
                                            NapApplication.getInstance()
                                                    .getString(R.string.card_error_invalid_month)
                                    )
                                }
                                is MissingFirstNameError -> {
                                    errorsMap.put(
                                            "CARD_MISSING_FIRST_NAME",
                                            NapApplication.getInstance()
                                                    .getString(R.string.account_error_first_name_not_provided)
                                    )
                                }
                                is MissingLastNameError -> {
                                    errorsMap.put(
                                            "CARD_MISSING_LAST_NAME",
                                            NapApplication.getInstance()
                                                    .getString(R.string.account_error_last_name_not_provided)
                                    )
                                }
                                is MissingCountryError -> {
                                    errorsMap.put(
                                            "CARD_MISSING_COUNTRY",
                                            NapApplication.getInstance()
                                                    .getString(R.string.account_error_country_not_provided)
                                    )
                                }
                                is EmptyFieldError -> {
                                    errorsMap.put(
                                            "CARD_EMPTY_FIELD",
                                            NapApplication.getInstance()
                                                    .getString(R.string.card_error_empty_field)
                                    )
                                }
                                else -> {
                                    // Any unrecognised error sets error, and the assignment after
                                    // the loop prefers it over the field map. Example:
                                    // [MissingNumberError, InvalidMonthError] returns fieldError
                                    // with two entries, while [MissingCodeError, an unknown type]
                                    // returns add_card_error_unknown and drops the map.
                                    error = getDefaultError(R.string.add_card_error_unknown)
                                }
                            }
                        }
                    }
                    // An empty errors list leaves error null here, so fieldError is returned with
                    // an empty map.
                    error = error ?: fieldError
                },
                {
                    // Session expiry carries its own ApiError.EXPIRED_SESSION code so callers can
                    // tell it apart from field and generic errors.
                    error = ApiNewException(
                            NapApplication.getInstance().getString(R.string.session_expired_error),
                            ApiError.EXPIRED_SESSION
                    )
                },
                {
                    error = getDefaultError(R.string.wallet_error_unknown)
                }
        )
        // Covers the case where handle invokes none of the three lambdas.
        return error ?: getDefaultError(R.string.wallet_error_unknown)
    }
}
