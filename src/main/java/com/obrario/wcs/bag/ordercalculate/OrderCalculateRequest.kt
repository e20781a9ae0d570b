/*
 * Order-calculate call returning the recalculated Bag or GetBagErrors, with an optional
 * clear-messages flag.
 */
package com.obrario.wcs.bag.ordercalculate

import com.obrario.sdk.bag.error.GetBagErrors
import com.obrario.sdk.bag.model.Bag
import com.obrario.sdk.core.ApiCall

interface OrderCalculateRequest : ApiCall<Bag, GetBagErrors> {
    fun clearMessages(clearMessages: Boolean): OrderCalculateRequest
}
