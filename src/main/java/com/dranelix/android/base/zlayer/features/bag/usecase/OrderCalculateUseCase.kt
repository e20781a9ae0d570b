package com.dranelix.android.base.zlayer.features.bag.usecase

import javax.inject.Inject
import com.dranelix.android.base.utils.BagUtils
import com.dranelix.android.base.zlayer.features.bag.domain.OrderCalculateRepository

/** The bag feature's order-calculate use case: the product-details bag domain's, on this package's repository. */
class OrderCalculateUseCase @Inject constructor(
        orderCalculateRepository: OrderCalculateRepository,
        bagUtils: BagUtils
) : com.dranelix.android.base.ui.fragment.product_details.refactor.bag.usecase.OrderCalculateUseCase(orderCalculateRepository, bagUtils)
