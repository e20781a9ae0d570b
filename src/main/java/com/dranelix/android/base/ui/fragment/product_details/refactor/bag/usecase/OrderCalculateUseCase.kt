/*
 * Recalculates the order through the repository on the IO dispatcher. On success it stores the
 * returned bag in app settings and hands the bag back. A repository error is returned as
 * UseCaseResult.ErrorResult carrying its exception.
 */
package com.dranelix.android.base.ui.fragment.product_details.refactor.bag.usecase

import javax.inject.Inject
import com.dranelix.android.base.ui.domain.RepositoryResult
import com.dranelix.android.base.ui.domain.UseCaseResult
import com.dranelix.android.base.ui.fragment.product_details.refactor.bag.domain.OrderCalculateRepository
import com.dranelix.android.base.utils.BagUtils
import com.obrario.sdk.bag.model.Bag
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

open class OrderCalculateUseCase @Inject constructor(
    private val orderCalculateRepository: OrderCalculateRepository,
    private val bagUtils: BagUtils,
) {
    /**
     * clearOrderMessages defaults to null and is forwarded to the repository as it is.
     */
    suspend fun execute(clearOrderMessages: Boolean? = null): UseCaseResult<Bag> = withContext(Dispatchers.IO) {
        return@withContext when (val orderCalculateResult = orderCalculateRepository.execute(clearOrderMessages)) {
            is RepositoryResult.ErrorResult<*> -> {
                UseCaseResult.ErrorResult(orderCalculateResult.exception)
            }
            is RepositoryResult.SuccessResult -> {
                val bag = orderCalculateResult.value
                // App settings are updated before the success result is built, so callers receive
                // the bag only after the settings already match it.
                bagUtils.updateAppSettings(bag = bag)

                UseCaseResult.SuccessResult(bag)
            }
        }
    }
}
