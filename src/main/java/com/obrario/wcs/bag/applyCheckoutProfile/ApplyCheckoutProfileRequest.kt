/*
 * Declares the profile-apply call, yielding a Bag or GetBagErrors.
 */
package com.obrario.wcs.bag.applyCheckoutProfile

import com.obrario.sdk.bag.error.GetBagErrors
import com.obrario.sdk.bag.model.Bag
import com.obrario.sdk.core.ApiCall

interface ApplyCheckoutProfileRequest : ApiCall<Bag, GetBagErrors>
