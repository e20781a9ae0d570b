/*
 * Fetches payment methods through RequestManager.executeCall and turns the outcome into a
 * RepositoryResult. The checks run in a fixed order: a successful response with a body comes
 * first, then a response carrying errors, then the exception held in second.
 * GetPaymentMethodsUseCase consumes this result.
 */
package com.dranelix.android.base.ui.wallet.domain

import javax.inject.Inject
import com.dranelix.android.base.core.rx.observable.api.RequestManager
import com.dranelix.android.base.ui.domain.CallResult
import com.dranelix.android.base.ui.domain.RepositoryResult
import com.dranelix.core.Schedulers
import com.dranelix.core.errors.ApiError
import com.dranelix.core.errors.ApiNewException
import com.obrario.sdk.bag.model.PaymentMethods
import com.obrario.wcs.bag.getpaymentmethods.GetPaymentMethodsFactory

class GetPaymentMethodsRepository @Inject constructor(private val getPaymentMethodsFactory: GetPaymentMethodsFactory,
                                  private val schedulers: Schedulers) {

    private  fun getError(): ApiNewException {
        return ApiNewException("", ApiError.UNSPECIFIED)
    }

    /**
     * getDefaultPaymentMethods is passed straight to the factory when the request is built.
     */
    suspend operator fun invoke(getDefaultPaymentMethods: Boolean): RepositoryResult<PaymentMethods> {

        val result = RequestManager.executeCall(getPaymentMethodsFactory.createRequest(getDefaultPaymentMethods), "", schedulers.io)

        val callResult = if (result.first?.body() != null && result.first?.isSuccessful ==true) {
            CallResult.SuccessResult(result.first?.body()!!)
        } else if (result.first?.errors() != null) {
            CallResult.ErrorResult(getError())
        } else {
            // When neither check matched and second is also null, this throws instead of returning
            // an ErrorResult.
            CallResult.ErrorResult(result.second ?: throw ApiNewException("Illegal usage of new executeCall"))
        }

        return callResult.toRepositoryResult()
    }
}
