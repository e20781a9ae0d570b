package com.dranelix.android.base.zlayer.features.categories.legacy.model

import com.dranelix.android.base.utils.coremedia.CoreMediaCategory
import com.dranelix.api.client.lad.pojo.product.SummariesResponse

/** A core media category joined with its LAD category id and the product summaries shown under it. */
data class CompleteCategoryResponse(
    val coreMediaCategory: CoreMediaCategory,
    val categoryId: Int,
    val summariesResponse: SummariesResponse
)
