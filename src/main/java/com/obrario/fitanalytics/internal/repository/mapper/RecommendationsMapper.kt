/*
 * Converts network recommendation entries into SDK size recommendations, keeping only
 * "recommended-sizes" entries whose name is non-empty; a null input list gives an empty list.
 */
package com.obrario.fitanalytics.internal.repository.mapper

import com.obrario.fitanalytics.internal.network.model.RecommendedSizeNetworkModel
import com.obrario.fitanalytics.sdk.model.SizeRecommendation

class RecommendationsMapper {

    fun map(list: List<RecommendedSizeNetworkModel?>?): List<SizeRecommendation> =
        list?.filter { it?.type == "recommended-sizes" }
            ?.map {
                val name = it?.attributes?.name.orEmpty()
                val score = it?.attributes?.score ?: 0
                val isOutOfScale = it?.attributes?.isOutOfScale ?: false
                // A missing stock flag counts as in stock, while a missing out-of-scale flag
                // counts as false.
                val isInStock = it?.attributes?.isInStock ?: true
                SizeRecommendation(name, score, isOutOfScale, isInStock)
            }
            ?.filter { it.name.isNotEmpty() } ?: listOf()

}
