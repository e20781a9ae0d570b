/*
 * Removes a promotion code through the bag repository and turns the repository's result into a
 * use-case result. On success the returned bag is handed to BagUtils and then returned; on error
 * the repository's API error is passed on unchanged.
 */
package com.dranelix.domain.bag.usecase

import com.dranelix.android.base.utils.BagUtils
import com.dranelix.domain.bag.repository.BagRepository
import com.dranelix.domain.common.RepositoryResult
import com.dranelix.domain.common.UseCaseResult
import com.obrario.sdk.bag.model.Bag
import javax.inject.Inject

/** Takes a promotion code off the bag; the app settings follow the answer on success. */
class DeletePromotionUseCase @Inject constructor(private val repository: BagRepository, private val bagUtils: BagUtils) {

    suspend operator fun invoke(promotion: String): UseCaseResult<Bag> =
        when (val result = repository.deletePromotion(promotion)) {
            is RepositoryResult.SuccessResult -> {
                // The settings are updated before the success result is built, so the caller only
                // gets the bag after they follow it.
                bagUtils.updateAppSettings(result.value)
                UseCaseResult.SuccessResult(result.value)
            }
            is RepositoryResult.ErrorResult -> UseCaseResult.ErrorResult(result.apiError)
        }
}
