/*
 * Classifies catalogue categories with a nested tree search by URL keyword, flags that hold when
 * any of a category's attributes carries the matching marker, and a visibility check against an
 * optional date window.
 */
@file:JvmName("CategoryExtensions")

package com.dranelix.android.base.utils.extensions

import com.dranelix.core.extensions.orFalse
import com.dranelix.domain.productdetails.extensions.isDesignerCategory
import com.dranelix.domain.productdetails.extensions.isEipPreview
import com.dranelix.domain.productdetails.extensions.isJustIn
import com.dranelix.domain.productdetails.extensions.isSaleCategory
import com.dranelix.domain.productdetails.extensions.isStandardCategory
import com.obrario.sdk.product.model.Category
import java.util.Date

/**
 * Searches depth-first, pre-order and ignoring case, so a parent wins over its children and
 * earlier siblings win over later ones; null means no match anywhere in the tree.
 */
fun List<Category>.findCategory(urlKeyword: String): Category? {
    for (category in this) {
        if (category.urlKeyword.equals(urlKeyword, true)) {
            return category
        }
        val subcategory = category.children.findCategory(urlKeyword)
        if (subcategory != null) {
            return subcategory
        }
    }
    return null
}

/**
 * Looks only at this list's own entries, not at their children.
 */
fun List<Category>.getSale(): Category? = find { it.isSaleCategory }

val Category.isDesignerCategory: Boolean
    get() = attributes.any {
        it.isDesignerCategory
    }.orFalse()

val Category.isEipPreview: Boolean
    get() = attributes.any {
        it.isEipPreview
    }.orFalse()

val Category.isJustIn: Boolean
    get() = attributes.any {
        it.isJustIn
    }.orFalse()

val Category.isSaleCategory: Boolean
    get() = attributes.any {
        it.isSaleCategory
    }.orFalse()

private val CATEGORY_LABEL_BLACKLIST = listOf("upload", "All Dead Stock",  "Back In Stock", "list")

/**
 * A category with a standard attribute is still excluded when its label contains any blacklisted
 * word in any case, e.g. a label of "Back in stock now".
 */
val Category.isStandardCategory: Boolean
    get() = attributes.any {
        it.isStandardCategory
    } && CATEGORY_LABEL_BLACKLIST.none { label.contains(it, true) }

val Category.isVisible: Boolean
    get() {
        val startDate = visibility?.startDate
        val endDate = visibility?.endDate
        // The window applies only when both dates are set, and isBetween is strict, so the exact
        // start or end instant counts as not visible.
        return if (startDate != null && endDate != null) {
            Date().isBetween(startDate, endDate)
        } else {
            true
        }
    }

/**
 * A list's loading rows are empty summaries (no part number), so a summary without one is a
 * placeholder, not a product.
 */
fun com.obrario.sdk.product.model.ProductSummary.isPlaceholder(): Boolean = partNumber.isEmpty()
