/*
 * Declares the call type that yields OrderDetails or ReturnOrderErrors for one return.
 */
package com.obrario.wcs.account.order.getreturnorderdetails

import com.obrario.sdk.account.order.model.OrderDetails
import com.obrario.sdk.core.ApiCall

interface GetReturnOrderDetailsRequest : ApiCall<OrderDetails, ReturnOrderErrors>
