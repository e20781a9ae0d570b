/*
 * Adds a payment card to a checkout transaction in the background and reports progress to
 * observers as Resource values of the resulting card token. Each public method starts a coroutine
 * on the default dispatcher, posts loading, builds a request through the injected factory for one
 * payment system, and runs it through the session-retry helper. The helper's callback records each
 * error as non-fatal and flags expired sessions. The final outcome posts either success with the
 * token or an error, clearing the stored session when that error is an expired session.
 */
package com.dranelix.android.base.ui.livedata.checkout

import android.content.Context
import com.dranelix.analytics.TrackerFacade
import com.dranelix.android.base.NapApplication
import com.dranelix.android.base.ui.livedata.TransactionLiveData
import com.dranelix.android.base.ui.model.Resource
import com.dranelix.android.base.utils.extensions.executeAndRetryIfSessionExpired
import com.dranelix.core.errors.ApiError
import com.dranelix.core.qualifiers.ForApplication
import com.dranelix.persistence.session.AppSessionStore
import com.obrario.sdk.wallet.model.Lifecycle
import com.obrario.sdk.wallet.model.PaymentSystem
import com.obrario.wcs.wallet.addcard.AddCardToCheckoutFactory
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class AddCardToCheckoutLiveData : TransactionLiveData<Resource<String>>(), CoroutineScope {

    /**
     * Fills the lateinit fields below on construction; reading any of them before this injection
     * runs would throw.
     */
    init {
        NapApplication.getComponent().inject(this)
    }

    @Inject
    @ForApplication
    lateinit var context: Context

    @Inject
    lateinit var addCardToCheckoutFactory: AddCardToCheckoutFactory

    @Inject
    lateinit var appSessionStore: AppSessionStore

    @Inject
    lateinit var appTracker: TrackerFacade

    /**
     * Returns the launched Job, so callers can cancel or wait for this GPS add-card attempt.
     */
    fun addCardToGpsTransaction(number: String,
                                code: String,
                                expireYear: Int,
                                expireMonth: Int,
                                firstName: String,
                                cvv: String,
                                lifecycle: Lifecycle,
                                cardId: String? = null): Job = launch(Dispatchers.Default) {
        postValue(Resource.loading())

        // GPS requests pass empty strings in the lastName and country positions that the YPAYMENT
        // call fills from its arguments.
        val addCardRequest = addCardToCheckoutFactory.createRequest(number, code, expireYear, expireMonth, firstName, "", "", lifecycle, PaymentSystem.GPS)
                .cvv(cvv)

        // A non-null cardId is attached to the request; when it is null the request is sent
        // without one.
        val cardRequest = if (cardId != null) {
            addCardRequest.cardId(cardId)
        } else {
            addCardRequest
        }

        // The callback returns true only when the mapped error is EXPIRED_SESSION, which is the
        // case the helper's name ties to a retry.
        val request = cardRequest.executeAndRetryIfSessionExpired {
            val errors = it.handleAddCardErrors(context)
            appTracker.trackNonFatal(errors)

            errors.errorType == ApiError.EXPIRED_SESSION
        }

        // If the helper yields null, observers see only the earlier loading state and no success
        // or error.
        request?.isSuccessfulOrElse({ cardToken ->
            postValue(Resource.success(cardToken))
        }, { errors ->
            val errorModel = errors.handleAddCardErrors(context)
            // The stored session is reset only for an expired-session error; other errors are
            // simply posted.
            if (errorModel.errorType == ApiError.EXPIRED_SESSION) {
                appSessionStore.reset()
            }
            postValue(Resource.error(errorModel))
        })
    }


    /**
     * Works like the GPS method but adds address fields, takes no cvv or cardId, and returns
     * nothing, so the caller gets no Job to cancel.
     */
    fun addCardToYPaymentTransaction(number: String,
                                     code: String, expireYear: Int,
                                     expireMonth: Int,
                                     firstName: String,
                                     lastName: String,
                                     country: String,
                                     province: String,
                                     city: String,
                                     postalCode: String,
                                     address: String,
                                     lifecycle: Lifecycle
    ) {
        launch(Dispatchers.Default) {
            postValue(Resource.loading())

            addCardToCheckoutFactory.createRequest(number, code, expireYear, expireMonth, firstName, lastName, country, lifecycle, PaymentSystem.YPAYMENT)
                    .address(address)
                    .city(city)
                    .province(province)
                    .postalCode(postalCode)
                    .executeAndRetryIfSessionExpired {
                        val errors = it.handleAddCardErrors(context)
                        appTracker.trackNonFatal(errors)

                        errors.errorType == ApiError.EXPIRED_SESSION
                    }?.isSuccessfulOrElse({ cardToken ->
                        postValue(Resource.success(cardToken))
                    }, { errors ->
                        val errorModel = errors.handleAddCardErrors(context)
                        if (errorModel.errorType == ApiError.EXPIRED_SESSION) {
                            appSessionStore.reset()
                        }
                        postValue(Resource.error(errorModel))
                    })
        }
    }
}
