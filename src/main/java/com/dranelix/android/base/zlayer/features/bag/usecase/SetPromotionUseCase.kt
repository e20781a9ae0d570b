package com.dranelix.android.base.zlayer.features.bag.usecase

import javax.inject.Inject
import com.dranelix.android.base.utils.BagUtils
import com.dranelix.android.base.zlayer.features.bag.domain.SetPromotionRepository

/** The bag feature's set-promotion use case: the product-details bag domain's, on this package's repository. */
class SetPromotionUseCase @Inject constructor(
        setPromotionRepository: SetPromotionRepository,
        bagUtils: BagUtils
) : com.dranelix.android.base.ui.fragment.product_details.refactor.bag.usecase.SetPromotionUseCase(setPromotionRepository, bagUtils)
