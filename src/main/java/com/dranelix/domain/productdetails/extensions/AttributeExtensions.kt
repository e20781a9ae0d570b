@file:JvmName("AttributeExtensions")

package com.dranelix.domain.productdetails.extensions

import com.obrario.sdk.product.model.Attribute
import com.obrario.wcs.main.utils.equalsNormalised

/** The attribute that tells a category's page type; its value names the type. */
private const val PAGE_TYPE_IDENTIFIER = "CAT_ATTR_PAGE_TYPE"
private const val PAGE_TYPE_STANDARD = "STANDARD"
private const val PAGE_TYPE_SALE = "MARK_DOWN"
private const val PAGE_TYPE_JUST_IN = "JUST_IN"
private const val PAGE_TYPE_DESIGNER = "DESIGNER"
private const val PAGE_TYPE_EIP_PREVIEW = "EIP_PREVIEW"

/** Whether this is the page-type attribute and one of its values is [pageType]; false for null. */
private fun Attribute?.isPageType(pageType: String): Boolean {
    val identifier = this?.identifier ?: return false
    return identifier.equalsNormalised(PAGE_TYPE_IDENTIFIER) && values.any { it.identifier == pageType }
}

val Attribute?.isStandardCategory: Boolean get() = isPageType(PAGE_TYPE_STANDARD)

val Attribute?.isSaleCategory: Boolean get() = isPageType(PAGE_TYPE_SALE)

val Attribute?.isJustIn: Boolean get() = isPageType(PAGE_TYPE_JUST_IN)

val Attribute?.isDesignerCategory: Boolean get() = isPageType(PAGE_TYPE_DESIGNER)

val Attribute?.isEipPreview: Boolean get() = isPageType(PAGE_TYPE_EIP_PREVIEW)
