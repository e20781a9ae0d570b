package com.obrario.wcs.bag.getbagcount

import com.obrario.sdk.bag.error.GetBagErrors
import com.obrario.sdk.core.ApiCall

/** How many pieces the bag holds. */
interface GetBagCountRequest : ApiCall<Int, GetBagErrors>
