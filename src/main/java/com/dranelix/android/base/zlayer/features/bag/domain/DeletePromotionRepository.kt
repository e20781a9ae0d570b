package com.dranelix.android.base.zlayer.features.bag.domain

import javax.inject.Inject
import com.obrario.wcs.bag.promotion.DeletePromotionFactory

/**
 * The bag feature's delete-promotion repository (its committed factory names this package); the call
 * and its error mapping are the product-details bag domain's.
 */
class DeletePromotionRepository @Inject constructor(
        deletePromotionFactory: DeletePromotionFactory
) : com.dranelix.android.base.ui.fragment.product_details.refactor.bag.domain.DeletePromotionRepository(deletePromotionFactory)
