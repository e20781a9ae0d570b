package com.dranelix.domain.productdetails.usecase

import com.dranelix.domain.common.UseCaseResult
import com.dranelix.persistence.models.WishListSummary
import com.dranelix.persistence.settings.WishListSelectedAppSetting
import javax.inject.Inject

/** Keeps [WishListSummary] as the wish list the user chose, and answers it. */
class UpdateSelectedWishListUseCase @Inject constructor(private val setting: WishListSelectedAppSetting) {

    operator fun invoke(wishList: WishListSummary): UseCaseResult<WishListSummary> {
        setting.save(wishList)
        return UseCaseResult.SuccessResult(wishList)
    }
}
