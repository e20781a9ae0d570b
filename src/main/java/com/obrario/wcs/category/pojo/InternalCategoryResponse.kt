package com.obrario.wcs.category.pojo

/** The shop's top categories, special ones (just in, sale, …) told apart by [InternalCategory.type]. */
data class InternalCategoryResponse(val categories: List<InternalCategory> = emptyList())

data class InternalCategory(
    val categoryId: String? = null,
    val identifier: String? = null,
    val label: String? = null,
    val type: String? = null,
    val seoSegment: String? = null,
    val urlKeyword: String? = null,
    val count: Int = 0,
    val children: List<InternalCategory> = emptyList()
)
