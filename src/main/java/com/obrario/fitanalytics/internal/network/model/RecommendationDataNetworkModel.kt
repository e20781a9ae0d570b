/*
 * Resource object for a recommendation; createRecommendationRequestBody leaves id null, sets type
 * "recommendations" and links a profile through relationships.
 */
package com.obrario.fitanalytics.internal.network.model

import com.google.gson.annotations.SerializedName

data class RecommendationDataNetworkModel(
        @SerializedName("id") val id: String?,
        @SerializedName("type") val type: String?,
        @SerializedName("attributes") val attributes: RecommendationAttributesNetworkModel?,
        @SerializedName("relationships") val relationships: RecommendationRelationships?
)
