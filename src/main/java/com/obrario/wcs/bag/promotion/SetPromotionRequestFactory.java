/*
 * Declares a factory for requests that apply a promotion by its coupon code.
 */
package com.obrario.wcs.bag.promotion;

import com.obrario.sdk.promotion.SetPromotionRequest;

public interface SetPromotionRequestFactory {
    SetPromotionRequest createRequest(String couponCode);
}
