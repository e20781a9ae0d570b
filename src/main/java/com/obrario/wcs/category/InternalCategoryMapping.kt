package com.obrario.wcs.category

import com.obrario.wcs.category.pojo.InternalCategory

object InternalCategoryMapping {

    private const val JUST_IN = "JUST_IN"

    /** The key of the just-in category among the top categories, or "" when the shop has none. */
    fun findJustInCategoryKey(categories: List<InternalCategory>): String =
        categories.firstOrNull { it.type == JUST_IN }?.identifier.orEmpty()

    /** The SEO segment of the category of the given page type (e.g. MARK_DOWN), or "" when the shop has none. */
    fun getCategorySeoByPageType(categories: List<InternalCategory>, pageType: String): String =
        categories.firstOrNull { it.type == pageType }?.seoSegment.orEmpty()
}
