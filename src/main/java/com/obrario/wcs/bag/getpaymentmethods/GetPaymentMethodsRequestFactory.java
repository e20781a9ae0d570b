/*
 * Declares a factory for payment-methods requests that takes an emptyResult flag.
 */
package com.obrario.wcs.bag.getpaymentmethods;

public interface GetPaymentMethodsRequestFactory {

    GetPaymentMethodsRequest createRequest(boolean emptyResult);
}
