/*
 * Names the call that returns a size chart or a generic error.
 */
package com.obrario.wcs.product.sizechart

import com.obrario.sdk.core.ApiCall
import com.obrario.sdk.core.GenericErrorEmitter

interface GetSizesChartRequest : ApiCall<SizeChart, GenericErrorEmitter>
