package com.dranelix.android.base.zlayer.features.bag.domain

import javax.inject.Inject
import com.dranelix.android.base.NapApplication
import com.obrario.wcs.bag.ordercalculate.OrderCalculateFactory

/**
 * The bag feature's order-calculate repository (its committed factory gives it only the request
 * factory); the call and its error mapping are the product-details bag domain's, whose error texts
 * come from the application.
 */
class OrderCalculateRepository @Inject constructor(
        orderCalculateFactory: OrderCalculateFactory
) : com.dranelix.android.base.ui.fragment.product_details.refactor.bag.domain.OrderCalculateRepository(
        NapApplication.getInstance(), orderCalculateFactory)
