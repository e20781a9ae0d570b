package com.dranelix.android.base.zlayer.features.bag.usecase

import javax.inject.Inject
import com.dranelix.android.base.utils.BagUtils
import com.dranelix.android.base.zlayer.features.bag.domain.RemoveFromBagRepository

/** The bag feature's remove-from-bag use case: the product-details bag domain's, on this package's repository. */
class RemoveItemsFromBagUseCase @Inject constructor(
        removeFromBagRepository: RemoveFromBagRepository,
        bagUtils: BagUtils
) : com.dranelix.android.base.ui.fragment.product_details.refactor.bag.usecase.RemoveItemsFromBagUseCase(removeFromBagRepository, bagUtils)
