/*
 * Declares a factory with no arguments for an order-calculate request.
 */
package com.obrario.wcs.bag.ordercalculate;

public interface OrderCalculateRequestFactory {

    OrderCalculateRequest createRequest();
}
