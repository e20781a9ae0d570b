/*
 * An API call whose result is one ProductDetails, with errors through GenericErrorEmitter.
 */
package com.obrario.sdk.product.request.getproductdetails

import com.obrario.sdk.core.ApiCall
import com.obrario.sdk.core.GenericErrorEmitter
import com.obrario.sdk.product.model.ProductDetails

interface GetProductDetailsRequest : ApiCall<ProductDetails, GenericErrorEmitter>
