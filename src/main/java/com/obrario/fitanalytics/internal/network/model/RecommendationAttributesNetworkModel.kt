/*
 * Shop settings and an immediacy flag carried as a recommendation's "attributes"; every field is
 * nullable, so absent JSON keys arrive as null.
 */
package com.obrario.fitanalytics.internal.network.model

import com.google.gson.annotations.SerializedName

data class RecommendationAttributesNetworkModel(
        @SerializedName("shopLanguage") val shopLanguage: String?,
        @SerializedName("shopCountry") val shopCountry: String?,
        @SerializedName("shopSizingSystem") val shopSizingSystem: String?,
        @SerializedName("isImmediate") val isImmediate: Boolean?
)
