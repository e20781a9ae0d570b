package com.dranelix.android.base.ui.fragment.product_details.refactor.domain

import javax.inject.Inject
import com.obrario.wcs.product.details.GetProductDetailsFactory

/**
 * The product-details repository under the name its committed factory finds in this package; the
 * request and result mapping are the bag domain's.
 */
class GetProductDetailsRepository @Inject constructor(
        factory: GetProductDetailsFactory,
        source: GetProductDetails
) : com.dranelix.android.base.ui.fragment.product_details.refactor.bag.domain.GetProductDetailsRepository(factory, source)
