/*
 * Asks the bag repository for a recalculated order and passes clearOrderMessages through as given,
 * null by default. On success the bag goes to BagUtils before it is returned; on error the
 * repository's API error is passed on.
 */
package com.dranelix.domain.bag.usecase

import com.dranelix.android.base.utils.BagUtils
import com.dranelix.domain.bag.repository.BagRepository
import com.dranelix.domain.common.RepositoryResult
import com.dranelix.domain.common.UseCaseResult
import com.obrario.sdk.bag.model.Bag
import javax.inject.Inject

/** The bag recalculated by the back end; the app settings (count, price) follow it on success. */
class OrderCalculateUseCase @Inject constructor(private val repository: BagRepository, private val bagUtils: BagUtils) {

    suspend operator fun invoke(clearOrderMessages: Boolean? = null): UseCaseResult<Bag> =
        when (val result = repository.orderCalculate(clearOrderMessages)) {
            is RepositoryResult.SuccessResult -> {
                bagUtils.updateAppSettings(result.value)
                UseCaseResult.SuccessResult(result.value)
            }
            is RepositoryResult.ErrorResult -> UseCaseResult.ErrorResult(result.apiError)
        }
}
