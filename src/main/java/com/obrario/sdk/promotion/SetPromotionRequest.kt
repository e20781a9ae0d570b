/*
 * An API call whose result is a Bag and whose errors are PromotionErrors.
 */
package com.obrario.sdk.promotion

import com.obrario.sdk.bag.model.Bag
import com.obrario.sdk.core.ApiCall
import com.obrario.sdk.error.PromotionErrors

interface SetPromotionRequest : ApiCall<Bag, PromotionErrors> {
    fun naptchaToken(naptchaToken: String): SetPromotionRequest
}
