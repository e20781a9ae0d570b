package com.dranelix.android.base.utils.extensions

import com.dranelix.android.base.utils.StringUtils
import com.obrario.sdk.coremedia.model.CategoryTarget
import com.obrario.sdk.coremedia.model.Target

/**
 * What a product carousel asks the product list for: the category's SEO segment (the key its
 * loaded products are kept under). Null for a target with no segment.
 */
fun Target.productListRequestParameter(): String? = seoSegment.takeIf { it.isNotBlank() }

/** The target's text as a carousel cell shows it: a category's name (else its title), any other target's title. */
fun Target.getTextWithFallbacks(): CharSequence {
    val name = if (this is CategoryTarget) name.ifBlank { title } else title
    return StringUtils.fromHtml(name).trimTrailingWhitespace()
}

/** Whether an EIP preview category shows enough products for the floater to be offered. */
fun Target?.hasEnoughVisibleEipPreviewProducts(): Boolean =
    (this as? CategoryTarget)?.numberOfVisibleProducts.orZero() >= EIP_PREVIEW_MIN_VISIBLE_PRODUCTS

/** The same minimum as the EIP preview carousel's (EventsAdapter.EIP_PREVIEW_MIN_NUMBER_OF_ITEMS). */
private const val EIP_PREVIEW_MIN_VISIBLE_PRODUCTS = 8
