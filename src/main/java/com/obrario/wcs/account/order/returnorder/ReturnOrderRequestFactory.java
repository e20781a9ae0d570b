package com.obrario.wcs.account.order.returnorder;

import java.util.List;

public interface ReturnOrderRequestFactory {

    /**
     * Builds a return request for orderId covering the given order lines.
     */
    ReturnOrderRequest createRequest(String orderId, List<ReturnOrderLines> orderLines);
}
