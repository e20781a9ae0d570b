/*
 * Declares a factory that starts a return-order request from an order ID and the lines to return.
 */
package com.obrario.wcs.account.order.returnorder;

import com.obrario.sdk.account.order.request.returnorder.ReturnOrderLines;

import java.util.List;

public interface ReturnOrderRequestFactory {

    ReturnOrderRequest createRequest(String orderId, List<ReturnOrderLines> orderLines);
}
