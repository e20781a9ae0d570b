package com.dranelix.domain.checkout.usecase

import com.dranelix.android.base.utils.BagUtils
import com.dranelix.domain.checkout.model.UpdateShippingInfo
import com.dranelix.domain.checkout.repository.CheckoutRepository
import com.dranelix.domain.common.RepositoryResult
import com.dranelix.domain.common.UseCaseResult
import com.dranelix.persistence.session.AppSessionStore
import com.obrario.sdk.bag.model.Bag
import javax.inject.Inject

/** Changes the bag's delivery details; an updated bag refreshes the app's bag settings. */
class UpdateShippingInfoUseCase @Inject constructor(
    private val repository: CheckoutRepository,
    private val bagUtils: BagUtils,
    private val appSessionStore: AppSessionStore,
) {

    suspend operator fun invoke(info: UpdateShippingInfo): UseCaseResult<Bag> = when (val result = repository.updateShippingInfo(info)) {
        is RepositoryResult.SuccessResult -> {
            bagUtils.updateAppSettings(result.value)
            UseCaseResult.SuccessResult(result.value)
        }
        is RepositoryResult.ErrorResult -> UseCaseResult.ErrorResult(result.apiError)
    }
}
