/*
 * Gson envelope holding one product entry under the JSON "data" key.
 */
package com.obrario.fitanalytics.internal.network.model

import com.google.gson.annotations.SerializedName

data class ProductNetworkModel(@SerializedName("data") val productData: ProductDataNetworkModel?)
