package com.dranelix.android.base.zlayer.features.categories.legacy.model

import com.dranelix.android.base.utils.coremedia.CoreMediaCategory

/** A core media category and the id of the top-level LAD category it matched (or INVALID_CATEGORY). */
data class IntermediaryCategoriesResponse(
    val coreMediaCategory: CoreMediaCategory,
    val ladCategoryId: Int
)
