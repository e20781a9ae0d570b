package com.dranelix.domain.content.domain

import com.dranelix.core.network.RequestManager
import com.dranelix.core.resources.StringResource
import com.dranelix.domain.common.UseCaseResult
import com.obrario.sdk.product.model.AttributeCategoryType
import com.obrario.sdk.product.model.Category
import com.obrario.wcs.category.getcategorykeyfortype.GetCategoryKeyForTypeFactory
import javax.inject.Inject

/**
 * The category that stands for a kind of listing (just in, EIP preview, ...), whose url keyword
 * and identifier the screens match links against. A failed call or an empty answer is an error.
 */
class GetCategoryKeyForTypeUseCase @Inject constructor(
    private val getCategoryKeyForTypeFactory: GetCategoryKeyForTypeFactory
) {

    suspend operator fun invoke(type: AttributeCategoryType): UseCaseResult<Category> {
        val (response, apiError) = RequestManager.executeCall(
            getCategoryKeyForTypeFactory.createRequest(type.key),
            StringResource.EMPTY
        )
        val body = response?.body()
        return if (response?.isSuccessful == true && body != null) {
            UseCaseResult.SuccessResult(body)
        } else {
            UseCaseResult.ErrorResult(apiError)
        }
    }
}
