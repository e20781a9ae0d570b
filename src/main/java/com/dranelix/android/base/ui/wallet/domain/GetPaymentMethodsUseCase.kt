/*
 * Runs GetPaymentMethodsRepository on schedulers.io and converts its RepositoryResult into the
 * matching UseCaseResult, passing the payload or the exception through unchanged.
 */
package com.dranelix.android.base.ui.wallet.domain

import javax.inject.Inject
import com.dranelix.android.base.ui.domain.RepositoryResult
import com.dranelix.android.base.ui.domain.UseCaseResult
import com.dranelix.core.Schedulers
import com.obrario.sdk.bag.model.PaymentMethods
import kotlinx.coroutines.withContext

class GetPaymentMethodsUseCase @Inject constructor(private val getPaymentMethodsRepository: GetPaymentMethodsRepository,
                               private val schedulers: Schedulers) {

    suspend operator fun invoke(getDefaultPaymentMethods: Boolean): UseCaseResult<PaymentMethods> = withContext(schedulers.io) {
        // This when has no else branch, so it relies on RepositoryResult having only these two
        // subtypes.
        when (val result = getPaymentMethodsRepository(getDefaultPaymentMethods)){
            is RepositoryResult.SuccessResult -> UseCaseResult.SuccessResult(result.value)
            is RepositoryResult.ErrorResult<*> -> UseCaseResult.ErrorResult(result.exception)
        }
    }
}
