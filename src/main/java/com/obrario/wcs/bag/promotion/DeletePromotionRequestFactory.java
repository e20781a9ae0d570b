/*
 * Declares a factory for requests that delete the promotion with a given coupon code.
 */
package com.obrario.wcs.bag.promotion;

public interface DeletePromotionRequestFactory {
    DeletePromotionRequest createRequest(String couponCode);
}
