/*
 * Applies a promotion string to the bag through the repository on the IO dispatcher. On success
 * the returned bag is stored in app settings and returned. On error the repository's exception is
 * wrapped in UseCaseResult.ErrorResult.
 */
package com.dranelix.android.base.ui.fragment.product_details.refactor.bag.usecase

import javax.inject.Inject
import com.dranelix.android.base.ui.domain.RepositoryResult
import com.dranelix.android.base.ui.domain.UseCaseResult
import com.dranelix.android.base.ui.fragment.product_details.refactor.bag.domain.SetPromotionRepository
import com.dranelix.android.base.utils.BagUtils
import com.obrario.sdk.bag.model.Bag
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

open class SetPromotionUseCase @Inject constructor(
    private val setPromotionRepository: SetPromotionRepository,
    private val bagUtils: BagUtils,
) {
    /**
     * naptchaToken is optional and is passed to the repository as given, so it is null when the
     * caller leaves it out.
     */
    suspend fun execute(
        promotion: String,
        naptchaToken: String? = null,
    ): UseCaseResult<Bag> =
        withContext(Dispatchers.IO) {
            when (val setPromotionResult = setPromotionRepository.execute(promotion, naptchaToken)) {
                is RepositoryResult.ErrorResult<*> -> {
                    UseCaseResult.ErrorResult(setPromotionResult.exception)
                }
                is RepositoryResult.SuccessResult -> {
                    val bag = setPromotionResult.value
                    // The settings update runs before the success result is built, so they already
                    // match the bag when the caller gets it.
                    bagUtils.updateAppSettings(bag = bag)

                    UseCaseResult.SuccessResult(bag)
                }
            }
        }
}
