/*
 * The repository's two outcomes map one-to-one onto UseCaseResult, passing the value or the
 * exception through. The when is an expression with no else branch, so these two cases must cover
 * every RepositoryResult.
 */
package com.dranelix.android.base.zlayer.features.categories.list.domain

import com.dranelix.android.base.ui.domain.RepositoryResult
import com.dranelix.android.base.ui.domain.UseCaseResult
import com.obrario.sdk.product.model.Category
import javax.inject.Inject

/** The top-level categories, as the repository answers them. */
class GetTopLevelCategoriesUseCase @Inject constructor(
        private val getTopLevelCategoriesRepository: GetTopLevelCategoriesRepository
) {

    suspend fun execute(): UseCaseResult<List<Category>> =
            when (val result = getTopLevelCategoriesRepository.getTopLevelCategories()) {
                is RepositoryResult.SuccessResult -> UseCaseResult.SuccessResult(result.value)
                is RepositoryResult.ErrorResult<*> -> UseCaseResult.ErrorResult(result.exception)
            }
}
