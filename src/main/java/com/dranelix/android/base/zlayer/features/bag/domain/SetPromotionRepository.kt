package com.dranelix.android.base.zlayer.features.bag.domain

import javax.inject.Inject
import com.obrario.wcs.bag.promotion.SetPromotionFactory

/**
 * The bag feature's set-promotion repository (its committed factory names this package); the call
 * and its error mapping are the product-details bag domain's.
 */
class SetPromotionRepository @Inject constructor(
        setPromotionFactory: SetPromotionFactory
) : com.dranelix.android.base.ui.fragment.product_details.refactor.bag.domain.SetPromotionRepository(setPromotionFactory)
