/*
 * Declares a factory for return-order-details requests, taking a return ID and an offline flag.
 */
package com.obrario.wcs.account.order.getreturnorderdetails;

public interface GetReturnOrderDetailsRequestFactory {

    GetReturnOrderDetailsRequest createRequest(String returnId, boolean isOffline);
}
