/*
 * Declares the bag-reading call, yielding a Bag or GetBagErrors.
 */
package com.obrario.wcs.bag.getbag

import com.obrario.sdk.bag.error.GetBagErrors
import com.obrario.sdk.bag.model.Bag
import com.obrario.sdk.core.ApiCall

interface GetBagRequest : ApiCall<Bag, GetBagErrors>
