package com.dranelix.android.base.utils.coremedia

import java.io.Serializable

/**
 * A category teaser of the CMS categories page (or a sale category of the catalogue), with what
 * its row shows. Placeholder rows are flagged isFake (new page) or isPlaceHolder (legacy page).
 */
data class CoreMediaCategory(
    var id: String? = null,
    var name: String? = null,
    var url: String? = null,
    var seoSegment: String? = null,
    var numberOfVisibleProducts: Int? = null,
    var layoutVariant: String? = null,
    var imageUrl: String? = null,
    var textColor: String? = null,
    val isFake: Boolean = false,
    val isPlaceHolder: Boolean = false
) : Serializable {

    val placeholder: Boolean get() = isFake || isPlaceHolder

    fun isSaleCategory(): Boolean =
        layoutVariant.equals(LayoutVariantCategory.CATEGORY_SALE.layoutVariant, true) ||
            layoutVariant.equals(LayoutVariantCategory.CATEGORY_SALE_NO_TITLE.layoutVariant, true)
}
