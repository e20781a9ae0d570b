/*
 * Declares the call type that yields a ReturnOrderLabel or ReturnOrderErrors.
 */
package com.obrario.wcs.account.order.returnorder

import com.obrario.sdk.core.ApiCall
import com.obrario.wcs.account.order.getreturnorderdetails.ReturnOrderErrors

interface ReturnOrderLabelRequest : ApiCall<ReturnOrderLabel, ReturnOrderErrors>
