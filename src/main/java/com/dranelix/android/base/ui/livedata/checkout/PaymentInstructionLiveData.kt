/*
 * Posts the checkout bag's state while a payment method is added to it or updated on it: first
 * loading, then either success with the updated bag or an error. Each public method launches a
 * coroutine on the default dispatcher and builds a request from an injected factory. Optional
 * fields are set only when they are non-null, and the request is then run with a retry when the
 * session has expired. On success the app settings are refreshed from the returned bag. On an
 * expired-session failure the session store is reset before the error is posted.
 */
package com.dranelix.android.base.ui.livedata.checkout

import android.content.Context
import com.dranelix.analytics.TrackerFacade
import com.dranelix.android.base.NapApplication
import com.dranelix.android.base.R
import com.dranelix.android.base.ui.livedata.TransactionLiveData
import com.dranelix.android.base.ui.model.Resource
import com.dranelix.android.base.utils.BagUtils
import com.dranelix.android.base.utils.EnvironmentUtils
import com.dranelix.android.base.utils.extensions.executeAndRetryIfSessionExpired
import com.dranelix.core.errors.ApiError
import com.dranelix.core.errors.ApiNewException
import com.dranelix.core.qualifiers.ForApplication
import com.dranelix.persistence.session.AppSessionStore
import com.dranelix.persistence.settings.EnvironmentAppSetting
import com.dranelix.persistence.settings.LanguageNewAppSetting
import com.obrario.sdk.account.order.model.PaymentMethod
import com.obrario.sdk.bag.model.Bag
import com.obrario.wcs.paymentmethods.addpaymentmethod.AddPaymentMethodFactory
import com.obrario.wcs.paymentmethods.updatepaymentmethod.UpdatePaymentMethodFactory
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Implementing CoroutineScope lets both methods call launch directly on this object; each returns
 * the Job so a caller can cancel or join the request.
 */
class PaymentInstructionLiveData : TransactionLiveData<Resource<Bag>>(), CoroutineScope {

    @Inject
    lateinit var addPaymentInstructionFactory: AddPaymentMethodFactory
    @Inject
    lateinit var updatePaymentInstructionFactory: UpdatePaymentMethodFactory
    @Inject
    lateinit var appSessionStore: AppSessionStore
    @Inject
    @ForApplication
    lateinit var context: Context
    @Inject
    lateinit var bagUtils: BagUtils
    @Inject
    lateinit var appTracker: TrackerFacade
    @Inject
    lateinit var environmentAppSetting: EnvironmentAppSetting

    @Inject
    lateinit var languageNewAppSetting: LanguageNewAppSetting

    init {
        // Injection runs at construction, so every lateinit field is set before either method can
        // be called; reading one without this would throw UninitializedPropertyAccessException.
        NapApplication.getComponent().inject(this)
    }

    fun addPaymentInstruction(
            paymentMethod: PaymentMethod,
            apiToken: String?, brand:
            String?,
            saveCard: Boolean,
            primary: Boolean,
            billingAddressId: String?,
            lastFourDigits: String?,
            expiryYear: String?,
            expiryMonth: String?,
            cvvEntered: Boolean?
    ): Job {
        return launch(Dispatchers.Default) {
            // postValue is used because the coroutine runs off the main thread.
            postValue(Resource.loading())
            var request = addPaymentInstructionFactory.createRequest(paymentMethod)
            // The billing address is applied before the branch, so it is sent for every method
            // that reaches execution.
            if (billingAddressId != null) {
                request = request.billingAddressId(billingAddressId)
            }
            when (paymentMethod) {
                // These methods need no further fields; the request goes out as the factory
                // created it, plus the optional billing address.
                PaymentMethod.PAYEASE_INTERNATIONAL,
                PaymentMethod.PAYEASE,
                PaymentMethod.WIRE_TRANSFER, PaymentMethod.COD, PaymentMethod.ALIPAY,
                // PaymentMethodsFragment sends STORE_CREDIT for a bag paid by store credit alone.
                PaymentMethod.STORE_CREDIT,
                PaymentMethod.UNKNOWN -> {
                }
                PaymentMethod.PAYPAL, PaymentMethod.PAYPAL_EXPRESS -> {
                    // The !! throws if no environment is stored, which ends the coroutine without
                    // posting an error, so observers stay on loading.
                    val environment = environmentAppSetting.get()!!
                    // With no language setting the locale falls back to an empty string.
                    val locale = languageNewAppSetting.get()?.locale ?: ""
                    val returnUrl = EnvironmentUtils.getCheckoutReturnUrl(environment, locale)
                    request = request.returnUrl(returnUrl)
                    // Return and cancel share one URL, so the flow comes back to the same place
                    // whether the payment is approved or abandoned.
                    request = request.cancelUrl(returnUrl)
                }
                PaymentMethod.CREDIT_CARD -> {
                    // Token and brand are sent only as a pair; if either is null, neither is set
                    // here, though a non-null brand is still sent as the card type below.
                    if (apiToken != null && brand != null) {
                        request = request.apiToken(apiToken).brand(brand)
                    }
                    // Primary is sent only for a saved card; saveCard=false with primary=true
                    // sends neither flag.
                    if (saveCard) {
                        request = request.saveCard(saveCard)
                        if (primary) {
                            request = request.primary(primary)
                        }
                    }

                    if (lastFourDigits != null) {
                        request = request.lastFourDigits(lastFourDigits)
                    }
                    if (brand != null) {
                        request = request.cardType(brand)
                    }
                    if (expiryYear != null) {
                        request = request.expiryYear(expiryYear)

                    }
                    if (expiryMonth != null) {
                        request = request.expiryMonth(expiryMonth)

                    }
                    if (cvvEntered != null) {
                        request = request.cvvEntered(cvvEntered)

                    }
                }
                else -> {
                    // Any other enum value posts an unknown-error message and returns without
                    // sending a request.
                    val message = context.getString(R.string.checkout_unknown_error)
                    postValue(Resource.error(ApiNewException(message, ApiError.UNSPECIFIED)))
                    return@launch
                }
            }
            // The lambda decides whether the request is retried after an expired session
            request.executeAndRetryIfSessionExpired {
                // Every failed attempt is reported as non-fatal, and the lambda yields true only
                // for an expired session.
                val apiException = it.handlePaymentInstructionErrors(context)
                appTracker.trackNonFatal(apiException)
                apiException.errorType == ApiError.EXPIRED_SESSION
            }?.isSuccessfulOrElse({ updatedBag ->
                bagUtils.updateAppSettings(updatedBag)
                postValue(Resource.success(updatedBag))
            }, { errors ->
                val apiException = errors.handlePaymentInstructionErrors(context)
                // Only an expired session clears the session store; other errors are posted
                // unchanged. If the execute call returns null, neither branch runs and the last
                // posted value stays loading.
                if (apiException.errorType == ApiError.EXPIRED_SESSION) {
                    appSessionStore.reset()
                }
                postValue(Resource.error(apiException))
            })
        }
    }


    fun updatePaymentInstruction(
        paymentMethod: PaymentMethod,
        apiToken: String?,
        billingAddressId: String?,
        gatewayTransactionToken: String?,
        payPalUserAccountId: String?,
        token: String? = null,
        additionalParams: kotlin.collections.Map<String, String>? = null
    ): Job {
        return launch(Dispatchers.Default) {
            postValue(Resource.loading())

            var request = updatePaymentInstructionFactory.createRequest(paymentMethod)

            // Unlike the add path, this request is not chosen by payment method; each non-null
            // argument is attached whatever the method.
            if (apiToken != null) {
                request = request.apiToken(apiToken)
            }

            if (billingAddressId != null) {
                request = request.billingAddressId(billingAddressId)
            }
            if (gatewayTransactionToken != null) {
                request = request.gatewayTransactionToken(gatewayTransactionToken)
            }
            if (payPalUserAccountId != null) {
                request = request.paypalUserAccountId(payPalUserAccountId)
            }
            if (token != null) {
                request = request.token(token)
            }
            // Extra parameters are attached only when a map is given; a null map leaves the
            // request unchanged.
            val requestBuilder = if (additionalParams != null) {
                request.additionalParameters(additionalParams)
            } else {
                request
            }

            // The lambda decides whether the request is retried after an expired session
            requestBuilder.executeAndRetryIfSessionExpired {
                // As in the add path, each failed attempt is tracked and only an expired session
                // is reported back as true.
                val apiException = it.handlePaymentInstructionErrors(context)
                appTracker.trackNonFatal(apiException)
                apiException.errorType == ApiError.EXPIRED_SESSION
            }?.isSuccessfulOrElse({ updatedBag ->
                bagUtils.updateAppSettings(updatedBag)
                postValue(Resource.success(updatedBag))
            }, { errors ->
                val apiException = errors.handlePaymentInstructionErrors(context)
                // A failure that still ends in an expired session resets the session store before
                // the error reaches observers.
                if (apiException.errorType == ApiError.EXPIRED_SESSION) {
                    appSessionStore.reset()
                }
                postValue(Resource.error(apiException))
            })

        }
    }

}
