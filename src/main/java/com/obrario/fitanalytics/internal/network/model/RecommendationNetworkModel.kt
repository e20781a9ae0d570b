/*
 * Top-level recommendation body: one "data" resource plus "included" recommended-size entries,
 * which outgoing requests leave null.
 */
package com.obrario.fitanalytics.internal.network.model

import com.google.gson.annotations.SerializedName

data class RecommendationNetworkModel(
        @SerializedName("data") val data: RecommendationDataNetworkModel?,
        @SerializedName("included") val included: List<RecommendedSizeNetworkModel>?
)
