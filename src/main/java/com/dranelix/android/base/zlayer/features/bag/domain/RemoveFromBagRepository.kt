package com.dranelix.android.base.zlayer.features.bag.domain

import javax.inject.Inject
import com.obrario.wcs.bag.removefrombag.RemoveFromBagFactory

/**
 * The bag feature's remove-from-bag repository (its committed factory names this package); the call
 * and its error mapping are the product-details bag domain's.
 */
class RemoveFromBagRepository @Inject constructor(
        removeFromBagFactory: RemoveFromBagFactory
) : com.dranelix.android.base.ui.fragment.product_details.refactor.bag.domain.RemoveFromBagRepository(removeFromBagFactory)
