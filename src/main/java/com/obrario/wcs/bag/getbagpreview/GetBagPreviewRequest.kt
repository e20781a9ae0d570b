/*
 * Call type for a bag preview: a BagPreview on success, GetBagErrors on failure.
 */
package com.obrario.wcs.bag.getbagpreview

import com.obrario.sdk.bag.error.GetBagErrors
import com.obrario.sdk.bag.model.BagPreview
import com.obrario.sdk.core.ApiCall

interface GetBagPreviewRequest : ApiCall<BagPreview, GetBagErrors>
