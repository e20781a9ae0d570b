/*
 * Runs a checkout request on a background coroutine and publishes its progress to observers as
 * loading, success or error resources. The injected dependencies are filled in when the object is
 * built, so they are ready before checkout is called. checkout builds the request step by step
 * from an optional CVV, DDU acceptance and a return URL, then executes it with a session-expiry
 * retry. Every checkout error case is mapped by handleGetCheckoutErrors to an ApiNewException with
 * a localized message and an ApiError type, and that type decides whether a retry is signalled or
 * the stored session is reset.
 */
package com.dranelix.android.base.ui.livedata.checkout

import androidx.annotation.StringRes
import com.dranelix.analytics.TrackerFacade
import com.dranelix.android.base.NapApplication
import com.dranelix.android.base.R
import com.dranelix.android.base.ui.livedata.TransactionLiveData
import com.dranelix.android.base.ui.model.Resource
import com.dranelix.android.base.utils.EnvironmentUtils
import com.dranelix.android.base.utils.extensions.executeAndRetryIfSessionExpired
import com.dranelix.core.L
import com.dranelix.core.errors.ApiError
import com.dranelix.core.errors.ApiNewException
import com.dranelix.persistence.session.AppSessionStore
import com.dranelix.persistence.settings.EnvironmentAppSetting
import com.dranelix.persistence.settings.LanguageNewAppSetting
import com.obrario.sdk.bag.model.Checkout
import com.obrario.sdk.error.GetCheckoutErrors
import com.obrario.sdk.error.model.PaymentValidationFieldError
import com.obrario.wcs.bag.checkout.GetCheckoutFactory
import javax.inject.Inject

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class CheckoutLiveData : TransactionLiveData<Resource<out Checkout>>(), CoroutineScope {

    @Inject
    lateinit var checkoutFactory: GetCheckoutFactory

    @Inject
    lateinit var appTracker: TrackerFacade

    @Inject
    lateinit var environmentAppSetting: EnvironmentAppSetting

    @Inject
    lateinit var languageNewAppSetting: LanguageNewAppSetting

    @Inject
    lateinit var appSessionStore: AppSessionStore

    init {
        // Injection runs in init so the lateinit fields are set before any call to checkout;
        // reading one before injection would throw UninitializedPropertyAccessException.
        NapApplication.getComponent().inject(this)
    }

    /**
     * Wraps a string resource in an exception of type UNSPECIFIED, used for error cases that need
     * no special type or payload.
     */
    private fun getDefaultError(@StringRes errorMessage: Int): ApiNewException {
        return ApiNewException(NapApplication.getInstance().getString(errorMessage), ApiError.UNSPECIFIED)
    }

    @Suppress("LongMethod", "ComplexMethod")
    internal fun handleGetCheckoutErrors(errors: GetCheckoutErrors): ApiNewException {
        var exception: ApiNewException? = null
        var paymentValidationError: List<PaymentValidationFieldError> = emptyList()

        // handle takes one lambda per error case by position, so the order here must match its
        // parameter order; inserting or moving a lambda silently gives other cases the wrong
        // message or type.
        errors.handle(
            { exception = ApiNewException(NapApplication.getInstance().getString(R.string.checkout_items_out_of_stock_error), ApiError.UNSPECIFIED) },
            { exception = ApiNewException(NapApplication.getInstance().getString(R.string.checkout_items_out_of_stock_error), ApiError.UNSPECIFIED) },
            { exception = getDefaultError(R.string.checkout_unknown_error) },
            { exception = ApiNewException(NapApplication.getInstance().getString(R.string.checkout_error_payment_failed), ApiError.UNSPECIFIED, it.bag?.let { bag -> hashMapOf("CHECKOUT_PAYMENT_FAILED_BAG" to bag) }) },
            { exception = getDefaultError(R.string.checkout_unknown_error) },
            { exception = getDefaultError(R.string.checkout_unknown_error) },
            { exception = getDefaultError(R.string.checkout_unknown_error) },
            { exception = getDefaultError(R.string.checkout_unknown_error) },
            { exception = ApiNewException(NapApplication.getInstance().getString(R.string.checkout_items_out_of_stock_error), ApiError.UNSPECIFIED) },
            { exception = ApiNewException(NapApplication.getInstance().getString(R.string.checkout_items_out_of_stock_error), ApiError.UNSPECIFIED) },
            { exception = ApiNewException(NapApplication.getInstance().getString(R.string.checkout_error_missing_cvv), ApiError.UNSPECIFIED) },
            { exception = getDefaultError(R.string.checkout_unknown_error) },
            { exception = getDefaultError(R.string.checkout_unknown_error) },
            { exception = getDefaultError(R.string.checkout_unknown_error) },
            { exception = ApiNewException(NapApplication.getInstance().getString(R.string.checkout_items_out_of_stock_error), ApiError.UNSPECIFIED) },
            { exception = getDefaultError(R.string.checkout_unknown_error) },
            { exception = getDefaultError(R.string.checkout_unknown_error) },
            { exception = ApiNewException(NapApplication.getInstance().getString(R.string.checkout_order_modified_error), ApiError.ERR_ORDER_MODIFIED) },
            { exception = getDefaultError(R.string.checkout_error_invalid_taxpayerid) },
            { exception = ApiNewException(NapApplication.getInstance().getString(R.string.checkout_unknown_error), ApiError.DDU_NOT_ACCEPTED) },
            { exception = getDefaultError(R.string.checkout_unknown_error) },
            { exception = getDefaultError(R.string.checkout_unknown_error) },
            { exception = getDefaultError(R.string.checkout_unknown_error) },
            { exception = getDefaultError(R.string.checkout_unknown_error) },
            { exception = getDefaultError(R.string.checkout_unknown_error) },
            { exception = getDefaultError(R.string.checkout_unknown_error) },
            { exception = getDefaultError(R.string.checkout_unknown_error) },
            {
                // This case's field-level validation errors are kept only for the debug log below;
                // the exception returned is still the generic unknown error.
                exception = getDefaultError(R.string.checkout_unknown_error)
                paymentValidationError = it.errors
            },
            {
                // Uses the payment-failed message with type INVALID_REQUESTED_DATE and, only when
                // the error carries a bag, attaches it under CHECKOUT_PAYMENT_FAILED_BAG;
                // otherwise the extra data is null.
                exception = ApiNewException(NapApplication.getInstance().getString(R.string.checkout_error_payment_failed), ApiError.INVALID_REQUESTED_DATE, it.bag?.let { bag -> hashMapOf("CHECKOUT_PAYMENT_FAILED_BAG" to bag) })
            },
            { exception = getDefaultError(R.string.checkout_unknown_error) },
            { exception = getDefaultError(R.string.checkout_unknown_error) },
            { exception = ApiNewException(NapApplication.getInstance().getString(R.string.session_expired_error), ApiError.EXPIRED_SESSION) },
            { exception = getDefaultError(R.string.checkout_unknown_error) }
        )
        // The list stays empty for every case except the validation one, so nothing is logged for
        // the others.
        paymentValidationError.forEach {
            L.d(this@CheckoutLiveData, it.toString())
        }
        // Falls back to the generic unknown error if no lambda set an exception.
        return exception ?: getDefaultError(R.string.checkout_unknown_error)
    }

    /**
     * Runs on Dispatchers.Default, so results go out through postValue, which may be called off
     * the main thread; the first post is loading.
     */
    fun checkout(cvv: String?, requireJson: Boolean, dduAccepted: Boolean = false, requiresReturnUrl: Boolean = false) = launch(Dispatchers.Default) {
        postValue(Resource.loading())
        // Each run returns either a modified request or the same one unchanged, e.g. a null cvv
        // skips the cvv step and dduAccepted false skips DDU acceptance.
        checkoutFactory.createRequest(requireJson)
            .run { cvv?.run { cvv(this) } ?: this }
            .run { if (dduAccepted) dduAcceptance() else this }
            .run {
                if (requiresReturnUrl) {
                    val env = environmentAppSetting.get()
                    // A missing language setting gives an empty locale rather than failing; the
                    // same URL is then used for both return and cancel.
                    val locale = languageNewAppSetting.get()?.locale ?: ""
                    val checkoutReturnUrl = EnvironmentUtils.getCheckoutReturnUrl(env, locale)
                    returnUrl(checkoutReturnUrl).cancelUrl(checkoutReturnUrl)
                } else this
            }
            .executeAndRetryIfSessionExpired {
                // Each failed attempt is mapped and reported to the tracker as non-fatal; the
                // result is true only for EXPIRED_SESSION, which is what the retry helper
                // receives.
                val exception = handleGetCheckoutErrors(it)
                appTracker.trackNonFatal(exception)
                exception.errorType == ApiError.EXPIRED_SESSION
            }?.isSuccessfulOrElse(
                { postValue(Resource.success(it)) },
                {
                    // If the call yields null, the safe call skips this whole block and the last
                    // value posted stays loading.
                    val exception = handleGetCheckoutErrors(it)
                    if (exception.errorType == ApiError.EXPIRED_SESSION) {
                        // The session is still expired once the retry helper is done, so the
                        // stored session is cleared before the error is posted.
                        appSessionStore.reset()
                    }
                    postValue(Resource.error(exception))
                }
            )
    }
}
