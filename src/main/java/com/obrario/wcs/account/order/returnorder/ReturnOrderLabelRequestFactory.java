/*
 * Declares a factory for return-label requests from a return ID, carrier code and language.
 */
package com.obrario.wcs.account.order.returnorder;

public interface ReturnOrderLabelRequestFactory {

    ReturnOrderLabelRequest createRequest(String returnId, String carrierCode, String language);
}
