/*
 * Both public methods send their repository call through one private mapper, so adding and
 * updating a payment instruction are handled the same way. The mapper keeps the bag or the error
 * unchanged and only adds side effects: on success the bag goes to BagUtils, and on failure the
 * session store is reset when the error is an expired session.
 */
package com.dranelix.domain.checkout.usecase

import com.dranelix.android.base.utils.BagUtils
import com.dranelix.common.models.errors.ApiErrorType
import com.dranelix.domain.checkout.model.AddPaymentInstruction
import com.dranelix.domain.checkout.model.UpdatePaymentInstruction
import com.dranelix.domain.checkout.repository.CheckoutRepository
import com.dranelix.domain.common.RepositoryResult
import com.dranelix.domain.common.UseCaseResult
import com.dranelix.persistence.session.AppSessionStore
import com.obrario.sdk.bag.model.Bag
import javax.inject.Inject

/**
 * Changes the bag's payment; an updated bag refreshes the app's bag settings and an expired
 * session clears the stored one.
 */
class PaymentInstructionUseCase @Inject constructor(
    private val repository: CheckoutRepository,
    private val bagUtils: BagUtils,
    private val appSessionStore: AppSessionStore,
) {

    suspend fun addPaymentInstruction(instruction: AddPaymentInstruction): UseCaseResult<Bag> =
        toUseCaseResult(repository.addPaymentInstruction(instruction))

    suspend fun updatePaymentInstruction(instruction: UpdatePaymentInstruction): UseCaseResult<Bag> =
        toUseCaseResult(repository.updatePaymentInstruction(instruction))

    /**
     * The mapper is not suspending: it runs after the repository call has returned and does not
     * call the repository itself.
     */
    private fun toUseCaseResult(result: RepositoryResult<Bag>): UseCaseResult<Bag> =
        when (result) {
            is RepositoryResult.SuccessResult -> {
                // This runs before the success is built, so the settings are updated from the bag
                // before any caller receives it.
                bagUtils.updateAppSettings(result.value)
                UseCaseResult.SuccessResult(result.value)
            }
            is RepositoryResult.ErrorResult -> {
                // Because of the safe call, a null apiError does not count as an expired session:
                // the session stays, and an ErrorResult with null details is returned.
                if (result.apiError?.apiErrorType == ApiErrorType.EXPIRED_SESSION) appSessionStore.reset()
                UseCaseResult.ErrorResult(result.apiError)
            }
        }
}
