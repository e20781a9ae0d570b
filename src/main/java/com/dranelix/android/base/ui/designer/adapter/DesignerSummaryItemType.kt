/*
 * Sealed row types of the designer summary sheet, each a data class, which lets
 * DesignerSummaryAdapter switch exhaustively and diff by class and value.
 */
package com.dranelix.android.base.ui.designer.adapter

import com.obrario.sdk.product.model.Category
import com.obrario.sdk.product.model.ProductSummary

/** One row of the designer summary sheet. */
sealed class DesignerSummaryItemType

data class DesignerSummaryBadge(val badge: String) : DesignerSummaryItemType()

/**
 * The adapter binds a null summary as an empty string.
 */
data class DesignerSummaryText(val summary: String?) : DesignerSummaryItemType()

data class DesignerSummaryCategories(val categories: List<Category>, val designerLabel: String) : DesignerSummaryItemType()

data class DesignerSummaryCount(val productCount: Int) : DesignerSummaryItemType()

data class DesignerSummaryProducts(val products: List<ProductSummary>) : DesignerSummaryItemType()
