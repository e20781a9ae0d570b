package com.dranelix.android.base.ui.fragment.product_details.refactor.domain

import javax.inject.Inject
import com.dranelix.android.base.ui.view.core.ResourceProviderActions

/**
 * The product-details source under the name its committed factory finds in this package; the call
 * and its error mapping are the bag domain's.
 */
class GetProductDetails @Inject constructor(
        resourceProvider: ResourceProviderActions
) : com.dranelix.android.base.ui.fragment.product_details.refactor.bag.domain.GetProductDetails(resourceProvider)
