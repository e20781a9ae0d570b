/*
 * Gson model for a product entry that carries only a nullable "id".
 */
package com.obrario.fitanalytics.internal.network.model

import com.google.gson.annotations.SerializedName

data class ProductDataNetworkModel(
        @SerializedName("id") val id: String?)
