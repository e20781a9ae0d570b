/*
 * Maps a JSON page of product summaries, where missing fields default to a zero total and an empty
 * list.
 */
package com.obrario.wcs.product.pojo

import com.fasterxml.jackson.annotation.JsonProperty

data class InternalProductsSummaries(
        @field:JsonProperty("recordSetTotal")
        val recordSetTotal: Int = 0,
        @field:JsonProperty("catalogEntryView")
        val products: List<InternalProductsSummary> = emptyList()
)
