/*
 * Removes a promotion code from the bag and, on success, writes the returned bag into app settings
 * before reporting it as a UseCaseResult.
 */
package com.dranelix.android.base.ui.fragment.product_details.refactor.bag.usecase

import javax.inject.Inject
import com.dranelix.android.base.ui.domain.RepositoryResult
import com.dranelix.android.base.ui.domain.UseCaseResult
import com.dranelix.android.base.ui.fragment.product_details.refactor.bag.domain.DeletePromotionRepository
import com.dranelix.android.base.utils.BagUtils
import com.obrario.sdk.bag.model.Bag
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class DeletePromotionUseCase @Inject constructor(
        private val deletePromotionRepository: DeletePromotionRepository,
        private val bagUtils: BagUtils
) {
    /**
     * Runs on Dispatchers.IO directly rather than through an injected Schedulers object.
     */
    suspend fun execute(promotion: String): UseCaseResult<Bag> = withContext(Dispatchers.IO) {
        when (val result = deletePromotionRepository.execute(promotion)) {
            is RepositoryResult.SuccessResult -> {
                // Settings are updated before the result returns, so code that reads them after
                // this call sees the bag returned by the delete; the error path skips the update.
                bagUtils.updateAppSettings(result.value)
                UseCaseResult.SuccessResult(result.value)
            }
            is RepositoryResult.ErrorResult<*> -> UseCaseResult.ErrorResult(result.exception)
        }
    }
}
