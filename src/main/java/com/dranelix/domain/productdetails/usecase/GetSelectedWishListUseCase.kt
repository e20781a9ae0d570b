package com.dranelix.domain.productdetails.usecase

import com.dranelix.domain.common.UseCaseResult
import com.dranelix.persistence.models.WishListSummary
import com.dranelix.persistence.settings.WishListSelectedAppSetting
import javax.inject.Inject

/** The wish list the user last chose; an error while none is chosen. */
class GetSelectedWishListUseCase @Inject constructor(private val setting: WishListSelectedAppSetting) {

    operator fun invoke(): UseCaseResult<WishListSummary> =
        setting.get()?.let { UseCaseResult.SuccessResult(it) } ?: UseCaseResult.ErrorResult()
}
