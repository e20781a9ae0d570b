/*
 * Call type for removing a promotion: the updated Bag or PromotionErrors.
 */
package com.obrario.wcs.bag.promotion

import com.obrario.sdk.bag.model.Bag
import com.obrario.sdk.core.ApiCall
import com.obrario.sdk.error.PromotionErrors

interface DeletePromotionRequest : ApiCall<Bag, PromotionErrors>
