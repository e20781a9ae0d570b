/*
 * Gson model for one entry in a recommendation's "included" list, with nullable id, type and size
 * attributes.
 */
package com.obrario.fitanalytics.internal.network.model

import com.google.gson.annotations.SerializedName

data class RecommendedSizeNetworkModel(
        @SerializedName("id")
        val id: String?,
        @SerializedName("type")
        val type: String?,
        @SerializedName("attributes")
        val attributes: RecommendedSizeAttributesNetworkModel?
)
