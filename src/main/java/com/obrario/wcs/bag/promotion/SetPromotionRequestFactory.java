package com.obrario.wcs.bag.promotion;

public interface SetPromotionRequestFactory {
    /**
     * Builds a request applying the given coupon code to the bag.
     */
    SetPromotionRequest createRequest(String couponCode);
}
