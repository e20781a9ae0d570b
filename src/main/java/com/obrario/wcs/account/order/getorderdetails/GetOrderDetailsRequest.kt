/*
 * Names the order-details call: an ApiCall yielding OrderDetails, failing with OrderDetailsErrors.
 */
package com.obrario.wcs.account.order.getorderdetails

import com.obrario.sdk.account.order.error.OrderDetailsErrors
import com.obrario.sdk.account.order.model.OrderDetails
import com.obrario.sdk.core.ApiCall

interface GetOrderDetailsRequest : ApiCall<OrderDetails, OrderDetailsErrors>
