/*
 * Removes a promotion from the bag on the IO dispatcher and maps the repository outcome to a
 * use-case result; the exception from a failure is wrapped unchanged.
 */
package com.dranelix.android.base.zlayer.features.bag.usecase

import javax.inject.Inject
import com.dranelix.android.base.ui.domain.RepositoryResult
import com.dranelix.android.base.ui.domain.UseCaseResult
import com.dranelix.android.base.utils.BagUtils
import com.dranelix.android.base.zlayer.features.bag.domain.DeletePromotionRepository
import com.obrario.sdk.bag.model.Bag
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class DeletePromotionUseCase @Inject constructor(private val deletePromotionRepository: DeletePromotionRepository,
                             private val bagUtils: BagUtils) {

    suspend fun execute(promotion: String): UseCaseResult<Bag> = withContext(Dispatchers.IO) {
        when (val result = deletePromotionRepository.execute(promotion)) {
            is RepositoryResult.SuccessResult -> {
                val bag = result.value
                // Settings are refreshed from the returned bag before the success result is built,
                // so callers only receive a bag the settings already reflect.
                bagUtils.updateAppSettings(bag)
                UseCaseResult.SuccessResult(bag)
            }
            is RepositoryResult.ErrorResult<*> -> {
                UseCaseResult.ErrorResult(result.exception)
            }
        }
    }
}
